/*
 * Draws a pie whose size follows SS total and whose wedges show the shares of SSA, SSB, SS A*B and
 * the remainder, beside a fixed legend. setProportion stores the total and turns each share into
 * whole degrees. paint sizes the circle from the total and fills the wedges one after another from
 * the top, but only once setDispDiag(true) has been called.
 */
package evretix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class diagram2way extends Canvas{
	int degreeOfSSA, degreeOfSSB, degreeOfSSAB;
	boolean DispDiag;
	double ssTotal= 0, ssStd= 20;
	int Diameter; final int DiameterStd= 6; //default= 6
	Image offscreenImg;
	Graphics offscreenG;

	public diagram2way() {
		setSize(260, 190);
		setBackground(new Color(0xE1E1E1));
	}
	
	public void update(Graphics g) {
		paint(g);
	}
	
	public void paint(Graphics g) {
		offscreenImg= createImage(getSize().width, getSize().height);
		offscreenG= offscreenImg.getGraphics();
		// Diameter is 6 times the rounded square root of ssTotal/20: a total of 1735.5 gives a
		// root of 9.3, rounded to 9, so 54 pixels. Totals from 19845 up reach 192 pixels, exceed
		// the 190-pixel height and show the message instead.
		Diameter= (int)(DiameterStd* Math.rint(Math.sqrt(ssTotal/ssStd)));
		if (DispDiag) {
			if (Diameter>=getSize().height) { 
				offscreenG.setColor(Color.red);
				offscreenG.drawString("SS Total too big to display", 40, 60);
			} else {
				// Subtracting 60 from the width keeps the circle clear of the legend column; a
				// 54-pixel circle starts at x 73 and y 68.
				int x0= (getSize().width-60-Diameter)/2;
				int y0= (getSize().height- Diameter)/2;
			
				//draw diagram
				offscreenG.setColor(Color.yellow);
				offscreenG.fillArc(x0, y0, Diameter, Diameter, 90, degreeOfSSA);
				offscreenG.setColor(Color.pink);
				offscreenG.fillArc(x0, y0, Diameter, Diameter, 90+degreeOfSSA, degreeOfSSB);
				offscreenG.setColor(Color.cyan);
				offscreenG.fillArc(x0, y0, Diameter, Diameter, 90+degreeOfSSA+degreeOfSSB, degreeOfSSAB);
				offscreenG.setColor(Color.darkGray);
				// The last wedge takes whatever the truncated angles leave, so any rounding loss
				// goes into the error slice and the circle is always closed.
				offscreenG.fillArc(x0, y0, Diameter, Diameter, 90+degreeOfSSA+degreeOfSSB+degreeOfSSAB, 360-degreeOfSSA-degreeOfSSB-degreeOfSSAB);
			}
		}
		
		//draw label
		offscreenG.setColor(Color.darkGray);
		offscreenG.drawRect(0, 0, getSize().width-1, getSize().height-1);
		offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 10));
		offscreenG.setColor(Color.yellow);
		offscreenG.fillRect(195,40,6,6);
		offscreenG.setColor(Color.black);
		offscreenG.drawString("SSA", 205, 46);
		offscreenG.setColor(Color.pink);
		offscreenG.fillRect(195,75,6,6);
		offscreenG.setColor(Color.black);
		offscreenG.drawString("SSB", 205, 81);
		offscreenG.setColor(Color.cyan);
		offscreenG.fillRect(195,110,6,6);
		offscreenG.setColor(Color.black);
		offscreenG.drawString("SS A*B", 205, 116);
		offscreenG.setColor(Color.darkGray);
		offscreenG.fillRect(195,145,6,6);
		offscreenG.setColor(Color.black);
		offscreenG.drawString("SS Error", 205, 151);
		
		g.drawImage(offscreenImg, 0, 0, this);
		offscreenG.dispose();
	}
	
	public void setDispDiag(boolean b) {
		DispDiag= b;
	}
	
	public void setProportion(double ssA, double ssB, double ssAB, double ssTotal) {
		this.ssTotal= ssTotal;
		// Each angle is truncated to whole degrees, so a share of 0.5 gives 180 and a share of
		// 0.999 gives 359.
		degreeOfSSA= (int)(ssA/ssTotal*360);
		degreeOfSSB= (int)(ssB/ssTotal*360);
		degreeOfSSAB= (int)(ssAB/ssTotal*360);
	}

}
