/*
 * Plots six cell means on an AWT canvas as two lines: values 0–2 form line A1 and 3–5 line A2,
 * each over three columns labeled B1, B2 and B3. setData stores the means, widens a flat range and
 * sets the plot limits, then repaints. paint builds each frame offscreen: drawAxis first places
 * the columns and ticks and fills the pixel rows in y, then the points, lines and end labels are
 * drawn from them.
 */
package evretix;

import RVLS.LT;
import RVLS.Yaxis;
import RVLS.notified;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class MeanFig extends Canvas{
	public MeanFig() {
		setSize(426, 266);
	}
	
	double[] mean= new double[6];
	double[] YL;
	LT Ly;
	int[] y= new int[6];
	boolean drawFig= false;
	boolean fade= false;
	double dmax, dmin; 
	/**
	 * ymin and xmin are fixed margins of 15 and 30 pixels; ymax and xmax come from the canvas size
	 * in setData, so 426 by 266 gives xmax 396 and ymax 251.
	 */
	int ymax, ymin= 15;
	int xmax, xmin= 30;
	int x0, x1, x2;
	int imax= 0, imin= 0;
	FontMetrics fm;
	Image offscreenImg;
	Graphics offscreenG;
	int id;
	Color colorA1= new Color(255, 0, 0), 
		  colorA2= new Color(0, 255, 0);
	String A= "A", B= "B";
	notified myNotify;
	
	public void setData(double[] x) {
		setData(x, false);
	}
	
	public void setData(double[] x, boolean fade) {
		this.fade= fade;
		// dmax and dmin read x[0] before the length check, so an empty array throws here instead
		// of clearing the figure.
		dmax= x[0];
		dmin= x[0];
		int n= x.length;
		
		if (n== 6) { //number must be six
			drawFig= true;
			for (int j= 0; j< n; j++) {
				mean[j]= x[j];
				if (mean[j]> dmax) {
					dmax= mean[j];
					imax= j;
				}
				if (mean[j]< dmin) {
					dmin= mean[j];
					imin= j;
				}
			}
			// A nearly flat set of means would leave no tick range, so it is widened by 5 each
			// way; all zeros, as setClear passes, become -5 to 5.
			if (Math.abs(dmax-dmin)< .005d) {
				dmax= dmax + 5;
				dmin= dmin - 5;
			}
				 
			//plot area limits in pixels
			ymax= getSize().height- ymin;
			xmax= getSize().width- xmin;
			repaint();
		}
		else drawFig= false;
	}
	
	public void setClear() {
		double[] x= {0,0,0,0,0,0};
		setData(x);
	}
	
	public void clear() {
		drawFig= false;
		repaint();
	}
	
	public void setId(int id) {
		this.id= id;
	}
	
	public void setZero() {
		double[] x= {0,0,0,0,0,0};
		setData(x, fade);
	}
	
	public void setColor(Color A, Color B) {
		colorA1= A;
		colorA2= B;
	}
	
	public void setInform(notified n) {
		myNotify= n; 
	}
	
	public void setString(String A, String B) {
		this.A= A;
		this.B= B;
	}
	
	public void update(Graphics g) {
		paint(g);
	}
	
	public void paint(Graphics g) {
		offscreenImg= createImage(getSize().width, getSize().height);
		offscreenG= offscreenImg.getGraphics();
		fm= offscreenG.getFontMetrics();
		if (drawFig) {
			drawAxis();

			//draw curve A1
			offscreenG.setColor(colorA1);
			if (fade)
				offscreenG.setColor(new Color(255, 128, 128));
			offscreenG.fillOval(x0- 2, y[0]- 2, 5, 5);
			offscreenG.drawLine(x0, y[0], x1, y[1]);
			offscreenG.fillOval(x1- 2, y[1]- 2, 5, 5);
			offscreenG.drawLine(x1, y[1], x2, y[2]);
			offscreenG.fillOval(x2- 2, y[2]- 2, 5, 5);
			
			//draw curve A2
			offscreenG.setColor(colorA2);
			if (fade)
				offscreenG.setColor(new Color(128, 128, 255));
			offscreenG.fillOval(x0- 2, y[3]- 2, 5, 5);
			offscreenG.drawLine(x0, y[3], x1, y[4]);
			offscreenG.fillOval(x1- 2, y[4]- 2, 5, 5);
			offscreenG.drawLine(x1, y[4], x2, y[5]);
			offscreenG.fillOval(x2- 2, y[5]- 2, 5, 5);	

			// A1 and A2 are centered 11 pixels right of the last column, level with each line's
			// last point, measured with the 10-point metrics drawAxis left in fm.
			if (fade)
				offscreenG.setColor(Color.lightGray);
			else offscreenG.setColor(Color.black);
			offscreenG.drawString(A+ "1", x2+ 11- fm.stringWidth(A+ "1")/2, y[2]+ 5);
			offscreenG.drawString(A+ "2", x2+ 11- fm.stringWidth(A+ "2")/2, y[5]+ 5);

			g.drawImage(offscreenImg, 0, 0, this);
			offscreenG.dispose();
		}
		else {
			offscreenG.setColor(new Color(180, 0, 0));
			String sTemp;
			sTemp= "Sample size must >= 1 in";
			offscreenG.drawString(sTemp, 15, 30);
			sTemp= "each group to do two-way";
			offscreenG.drawString(sTemp, 15, 45);
			sTemp= "ANOVA analysis!";
			offscreenG.drawString(sTemp, 15, 60);
			
			g.drawImage(offscreenImg, 0, 0, this);
			offscreenG.dispose();
		}
	}
	
	public void drawAxis() {
		//draw plot label
		offscreenG.setFont(new Font("TimesRoman", Font.BOLD, 12));
		String sTemp= "Figure of Means";
		offscreenG.drawString(sTemp, (xmax+ xmin) / 2- fm.stringWidth(sTemp) / 2, ymin );
	
		//draw 2 dimension axis
		if (fade)
			offscreenG.setColor(Color.lightGray);
		offscreenG.drawLine(xmin, ymin, xmin, ymax);
		offscreenG.drawLine(xmin, ymax, xmax, ymax);
		
		double xTemp;
		offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 12));
		// Columns sit at one sixth, one half and five sixths of the plot width; with xmin 30 and
		// xmax 396 they land at 91, 213 and 335.
		xTemp= ((double)(xmax-xmin)/6+xmin);
		x0= (int)Math.round(xTemp);
		offscreenG.drawLine(x0, ymax- 3, x0, ymax);
		offscreenG.drawString(B+ "1", x0- fm.stringWidth(B+ "1")/2, ymax+ ymin);
		xTemp= ((double)(xmax-xmin)/2+xmin);
		x1= (int)Math.round(xTemp);
		offscreenG.drawLine(x1, ymax- 3, x1, ymax);
		offscreenG.drawString(B+ "2", x1- fm.stringWidth(B+ "2")/2, ymax+ ymin);
		xTemp= ((double)(xmax-xmin)*5/6+xmin);
		x2= (int)Math.round(xTemp);
		offscreenG.drawLine(x2, ymax- 3, x2, ymax);
		offscreenG.drawString(B+ "3", x2- fm.stringWidth(B+ "3")/2, ymax+ ymin);
		YL= Yaxis.ticks(dmin- .1*(dmax-dmin), dmax+ .05*(dmax-dmin), ymin, ymax, offscreenG); //y-axis tick location
		int decY;
		// Decimals follow the gap between the first two ticks: a gap of 2 gives 0 decimals, 0.25
		// gives 1, 0.05 gives 2, and anything smaller gives 3.
		if (YL[1]-YL[0]>=1) decY= 0; //y-axis label decimal point
		else if (YL[1]-YL[0]>=.1) decY= 1;
		else if (YL[1]-YL[0]>=.01) decY= 2;
		else decY= 3;

		Ly= new LT(YL[YL.length-1], YL[0], ymin, ymax);
		y= Ly.ItransformArray(mean);
		int[] labelp= Ly.ItransformArray(YL);

		offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 10));
		fm= offscreenG.getFontMetrics();
		int adj= fm.getAscent()/ 2;
		String lastLab= "";
		for (int i= 0; i< labelp.length; i++){
			// The tiny offset makes an exact half round down, so 2.5 at 0 decimals shows 2 rather
			// than 3. A label equal to the previous one is skipped, but its tick mark is still
			// drawn.
			sTemp= format(YL[i]- .0000001d, decY);
			offscreenG.drawLine(xmin, labelp[i], xmin+ 3, labelp[i]);
			if (!sTemp.equals(lastLab))
				offscreenG.drawString(sTemp, xmin-6-fm.stringWidth(sTemp), labelp[i]+ adj);
			lastLab= sTemp;
		}		
	}

	/**
	 * Rounds to the given decimals, then pads Double.toString with zeros, so 2.5 at 2 decimals
	 * becomes "2.50"; at 0 decimals the ".0" stays, as in "3.0".
	 */
	public String format(double x, int decimal) {
		int n= (int)Math.pow(10, decimal);
		x= (double)Math.round(x*n)/n;
		String s= Double.toString(x);
		for (n= s.length()-s.indexOf('.'); n<decimal+1; n++)
			s= s.concat("0");
		return s;
	}
}
