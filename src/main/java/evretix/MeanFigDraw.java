/*
 * Lets the user drag any of the six plotted means up or down with the mouse. A press near a column
 * and near one of that column's points selects it through found and dataIndex. Each drag and the
 * release clamp the pointer row to the plot area, store it as the point's row, recompute its mean
 * from it through Ly, repaint and pass the figure's id to the listener from setInform, which must
 * be set before any drag. The release also ends the selection.
 */
package evretix;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class MeanFigDraw extends MeanFig{
	int dataIndex, lastX, lastY, currentX, currentY;	
	public MeanFigDraw() {
		setSize(426, 266);
		
		SymMouse aSymMouse = new SymMouse(this);
		addMouseListener(aSymMouse);
		SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
		addMouseMotionListener(aSymMouseMotion);
	}

	boolean found= false;
	
	public double[] getData() {
		return mean;
	}
	
	public double getDataPoint() {
		return mean[dataIndex];
	}
	
	public int getDataPosition() {
		return dataIndex;
	}
	
	static class SymMouse extends MouseAdapter {
		private final MeanFigDraw owner;
		
		SymMouse(MeanFigDraw adaptee) {
			owner = adaptee;
		}
		
		public void mousePressed(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner) {
				owner.MeanFigDraw_MousePressed(event);
			}
		}
		
		public void mouseReleased(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner) {
				owner.MeanFigDraw_MouseReleased(event);
			}
		}
	}
	
	void MeanFigDraw_MousePressed(MouseEvent event) {
		int x = event.getX(), yy= event.getY();
		// A press counts only within 5 pixels of a column. The loop then needs a point within 5
		// pixels vertically that belongs to that column, such as index 1 or 4 at x1.
		if ((Math.abs(x-x0)<5 || Math.abs(x-x1)<5) || Math.abs(x-x2)<5) {
			found= false;
			dataIndex= 0;
			while ((dataIndex<6) & !found) {
				if (Math.abs(yy-y[dataIndex])<5) {
					if ((Math.abs(x - x0) < 5 && (dataIndex == 0 || dataIndex == 3)) |
							(Math.abs(x - x1) < 5 && (dataIndex == 1 || dataIndex == 4)) |
							(Math.abs(x - x2) < 5 && (dataIndex == 2 || dataIndex == 5)))
						found= true;
					lastY= y[dataIndex];
				}
				dataIndex++;
			}
			// The loop stops one past the matching point, so this steps back. With no match,
			// dataIndex ends at 5 and found stays false, so drags change nothing.
			dataIndex--;
		}
	}
	
	static class SymMouseMotion extends MouseMotionAdapter {
		private final MeanFigDraw owner;
		
		SymMouseMotion(MeanFigDraw adaptee) {
			owner = adaptee;
		}
		
		public void mouseDragged(MouseEvent event) {
			Object object = event.getSource();
			if (object == owner) {
				owner.MeanFigDraw_MouseDragged(event);
			}
		}
	}
	
	void MeanFigDraw_MouseDragged(MouseEvent event) {
		currentX= event.getX();
		currentY= event.getY();
		if (found) {
			if (currentY>ymax) y[dataIndex]= ymax;
			else if (currentY< ymin) y[dataIndex]= ymin;
			else y[dataIndex]= currentY;
			mean[dataIndex]= Ly.transformToValue(y[dataIndex]);
			repaint();
			myNotify.dataChanged(this.id);
		}
	}
	
	void MeanFigDraw_MouseReleased(MouseEvent event) {
		currentX= event.getX();
		currentY= event.getY();
		if (found) {
			if (currentY> ymax) y[dataIndex]= ymax;
			else if (currentY<ymin) y[dataIndex]= ymin;
			else y[dataIndex]= currentY;
			mean[dataIndex]= Ly.transformToValue(y[dataIndex]);
			repaint();
			myNotify.dataChanged(this.id);
			found= false;
		}
	}
}
