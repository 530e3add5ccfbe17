/*
 * Joins six draggable cell means to an anova object whose sums of squares feed a pie and a text
 * table. A drag calls dataChanged, which copies all six means into stats; the sample size and MSE
 * fields and the Clear button change stats and then recompute. Each path ends in showStats, which
 * only reads stats, so stats must change first.
 */
package evretix;

import RVLS.notified;
import RVLS.probFandT;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: the figure of the six cell means of one anova, the pie of its sums of squares and
 * its table. Figure index j is groupMean[j/3][j%3].
 */
public class TwoWayANOVA extends Frame implements notified {
	anova stats= new anova();
	MeanFigDraw fig= new MeanFigDraw();
	diagram2way pie= new diagram2way();
	TextArea table= new TextArea("", 7, 66, TextArea.SCROLLBARS_NONE);
	TextField sampleSize= new TextField(String.valueOf(stats.sampleSize), 4);
	TextField MSE= new TextField(String.valueOf(stats.MSE), 4);
	Button clear= new Button("Clear");

	public TwoWayANOVA() {
		super("Two-way ANOVA");
		double[] x= new double[6];
		for (int j= 0; j< 6; j++)
			x[j]= stats.groupMean[j/3][j%3];
		fig.setData(x);
		fig.setString("B", "A");
		// Registers this frame so that a drag on the figure reaches dataChanged.
		fig.setInform(this);
		pie.setDispDiag(true);
		table.setEditable(false);
		// A fixed-width font keeps the padded columns built in showStats aligned.
		table.setFont(new Font("Monospaced", Font.PLAIN, 12));
		sampleSize.addActionListener(e -> setSampleSize(Integer.parseInt(sampleSize.getText().trim())));
		MSE.addActionListener(e -> {
			stats.setMSE(Integer.parseInt(MSE.getText().trim()));
			stats.calc_Stats();
			showStats();
		});
		clear.addActionListener(e -> {
			stats.clear_Stats();
			stats.calc_Stats();
			fig.setClear();
			showStats();
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		Panel controls= new Panel();
		controls.add(new Label("Sample size"));
		controls.add(sampleSize);
		controls.add(new Label("MSE"));
		controls.add(MSE);
		controls.add(clear);
		Panel plots= new Panel();
		plots.add(fig);
		plots.add(pie);
		add(controls, BorderLayout.NORTH);
		add(plots, BorderLayout.CENTER);
		add(table, BorderLayout.SOUTH);
		pack();
		showStats();
	}

	void setSampleSize(int n) {
		// A size below 1 blanks the figure and leaves stats and the table as they were; the next
		// valid size restores the figure through setData.
		if (n< 1) {
			fig.clear();
			return;
		}
		stats.setSampleSize(n);
		stats.calc_Stats();
		fig.setData(fig.getData());
		showStats();
	}

	/**
	 * The id is ignored, since only fig reports here; the anova tests read new sums right after
	 * setGroupMean with no calc_Stats.
	 */
	public void dataChanged(int id) {
		double[] x= fig.getData();
		for (int j= 0; j< 6; j++)
			stats.setGroupMean(x[j], j/3, j%3);
		showStats();
	}

	void showStats() {
		pie.setProportion(stats.get_SSA(), stats.get_SSB(), stats.get_SSAB(), stats.get_SST());
		pie.repaint();
		int dfError= stats.get_dfError();
		// With the starting means, 48 over 24 error df gives MSError 2, so SSB 1687.5 on 1 df
		// yields F 843.75 against a critical 4.26.
		double MSError= stats.get_SSE()/dfError;
		String s= String.format("%-7s%12s%5s%12s%10s%8s%10s\n", "Source", "SS", "df", "MS", "F", "p", "F(.05)");
		s+= row("A", stats.get_SSA(), stats.get_dfA(), MSError, dfError);
		s+= row("B", stats.get_SSB(), stats.get_dfB(), MSError, dfError);
		s+= row("A*B", stats.get_SSAB(), stats.get_dfAB(), MSError, dfError);
		// Error and Total rows stop after df, leaving the MS, F and p columns empty.
		s+= String.format("%-7s%12.2f%5d\n", "Error", stats.get_SSE(), dfError);
		s+= String.format("%-7s%12.2f%5d\n", "Total", stats.get_SST(), stats.get_dfTotal());
		table.setText(s);
	}

	String row(String source, double SS, int df, double MSError, int dfError) {
		double F= SS/df/MSError;
		return String.format("%-7s%12.2f%5d%12.2f%10.2f%8.4f%10.2f\n", source, SS, df, SS/df, F,
				probFandT.probF(F, df, dfError), probFandT.Finv(.05, df, dfError));
	}

	public static void main(String[] args) {
		new TwoWayANOVA().setVisible(true);
	}
}
