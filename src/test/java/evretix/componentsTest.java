/*
 * Exercises the figures, the pie and the start frame on a real display, painting each into an
 * image on the event thread, reading its pixels and feeding it synthetic mouse and action events.
 * Components are hosted by the frame field, which the last test replaces with the start frame so
 * that the After method disposes it too.
 */
package evretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

// Needs a display: run under xvfb-run -a.
public class componentsTest {
	Frame frame= new Frame();

	@After
	public void dispose() {
		frame.dispose();
	}

	// Paints on the event thread, as AWT does, so that no repaint runs alongside.
	BufferedImage draw(Component c) throws Exception {
		// Only the first draw adds and packs, giving the component a nonzero size; a zero size
		// would make the BufferedImage constructor throw.
		if (c.getParent()== null) {
			frame.add(c);
			frame.pack();
		}
		BufferedImage img= new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		// invokeAndWait returns only once the paint has finished, so the image is complete.
		EventQueue.invokeAndWait(() -> c.paint(img.getGraphics()));
		return img;
	}

	static boolean has(BufferedImage img, Color c) {
		for (int x= 0; x< img.getWidth(); x++)
			for (int y= 0; y< img.getHeight(); y++)
				if (img.getRGB(x, y)== c.getRGB())
					return true;
		return false;
	}

	static void drag(MeanFigDraw fig, int j, int toY) throws Exception {
		// Columns follow j%3 as in the figure, and y comes from the last paint, so draw must run
		// before drag.
		int x= j%3== 0? fig.x0: j%3== 1? fig.x1: fig.x2;
		EventQueue.invokeAndWait(() -> {
			fig.dispatchEvent(new MouseEvent(fig, MouseEvent.MOUSE_PRESSED, 0, 0, x, fig.y[j], 1, false, MouseEvent.BUTTON1));
			fig.dispatchEvent(new MouseEvent(fig, MouseEvent.MOUSE_DRAGGED, 0, 0, x, toY, 1, false, MouseEvent.BUTTON1));
			fig.dispatchEvent(new MouseEvent(fig, MouseEvent.MOUSE_RELEASED, 0, 0, x, toY, 1, false, MouseEvent.BUTTON1));
		});
	}

	@Test
	public void figurePlotsTheMeansAsTwoLinesOrItsMessage() throws Exception {
		MeanFig fig= new MeanFig();
		fig.setData(new double[] {5, 5, 5, 20, 20, 20});
		BufferedImage img= draw(fig);
		// A larger value sits higher, at a smaller y.
		assertTrue(fig.ymin< fig.y[3] && fig.y[3]< fig.y[0] && fig.y[0]< fig.ymax);
		assertEquals(fig.colorA1.getRGB(), img.getRGB(fig.x1, fig.y[1]));
		assertEquals(fig.colorA2.getRGB(), img.getRGB(fig.x1, fig.y[4]));
		Color message= new Color(180, 0, 0);
		assertFalse(has(img, message));
		// Two values instead of six, and a cleared figure, both draw the message colour.
		fig.setData(new double[] {5, 20});
		assertTrue(has(draw(fig), message));
		fig.setData(new double[] {5, 5, 5, 20, 20, 20});
		fig.clear();
		assertTrue(has(draw(fig), message));
	}

	@Test
	public void draggingAMeanChangesItAndTellsTheCaller() throws Exception {
		MeanFigDraw fig= new MeanFigDraw();
		fig.setData(new double[] {5, 5, 5, 20, 20, 20});
		fig.setId(7);
		double[] told= new double[2];
		fig.setInform(id -> {
			told[0]= id;
			// Read inside the callback, so it checks that the data was updated before the caller
			// was told.
			told[1]= fig.getData()[4];
		});
		draw(fig);
		int toY= fig.y[4]+ 40;
		drag(fig, 4, toY);
		assertEquals(7, told[0], 0);
		assertTrue(told[1]< 20 && told[1]> 5);
		draw(fig);
		assertEquals(toY, fig.y[4]);
	}

	@Test
	public void pieShowsTheSumsOfSquaresUntilTheTotalIsTooBig() throws Exception {
		diagram2way pie= new diagram2way();
		pie.setDispDiag(true);
		pie.setProportion(0, 1687.5, 0, 1735.5);
		BufferedImage img= draw(pie);
		// Diameter 54 centred at (100, 95): SSB fills the left, SS Error a thin slice at the top.
		assertEquals(Color.pink.getRGB(), img.getRGB(75, 95));
		assertFalse(Color.pink.getRGB()== img.getRGB(70, 95));
		assertEquals(Color.darkGray.getRGB(), img.getRGB(102, 72));
		assertFalse(has(img, Color.red));
		// The same sums scaled to sample size 60, which the start test also reaches by entering
		// 60.
		pie.setProportion(0, 20250, 0, 20958);
		img= draw(pie);
		assertTrue(has(img, Color.red));
		assertFalse(Color.pink.getRGB()== img.getRGB(100, 95));
	}

	static void enter(TextField field, String text) throws Exception {
		field.setText(text);
		// setText fires no action, so the event stands in for pressing Enter.
		EventQueue.invokeAndWait(() -> field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text)));
	}

	@Test
	public void startJoinsTheFigureThePieAndTheTable() throws Exception {
		frame= new TwoWayANOVA();
		TwoWayANOVA start= (TwoWayANOVA)frame;
		String table= start.table.getText();
		assertTrue(table.contains("1687.50") && table.contains("843.75") && table.contains("4.26"));
		// 0 blanks the figure but leaves the table text unchanged.
		enter(start.sampleSize, "0");
		assertFalse(start.fig.drawFig);
		assertEquals(table, start.table.getText());
		enter(start.sampleSize, "60");
		assertTrue(start.fig.drawFig);
		assertTrue(has(draw(start.pie), Color.red));
		// Back at 5, dragging mean 1 upward moves a column mean, so SSA leaves zero.
		enter(start.sampleSize, "5");
		draw(start.fig);
		drag(start.fig, 1, start.fig.y[1]- 40);
		assertTrue(start.stats.get_SSA()> 0);
		assertFalse(table.equals(start.table.getText()));
		EventQueue.invokeAndWait(() -> start.clear.dispatchEvent(new ActionEvent(start.clear, ActionEvent.ACTION_PERFORMED, "")));
		assertEquals(0, start.stats.get_SSB(), 0);
		assertEquals(0, start.fig.getData()[3], 0);
	}
}
