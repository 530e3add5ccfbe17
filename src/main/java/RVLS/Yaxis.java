package RVLS;

import static java.lang.Math.*;

import java.awt.Graphics;

public class Yaxis {
	// Ascending ticks at a step of 1, 2 or 5 times a power of ten, the first at or below low and
	// the last at or above high, no closer together than the height of a label in g's font.
	public static double[] ticks(double low, double high, int ymin, int ymax, Graphics g) {
		int maxTicks = max(3, abs(ymax - ymin) / g.getFontMetrics().getHeight() + 1);
		// Start at the power of ten under an even split: range 37 over 4 gaps is 9.25, so 1.
		double step = pow(10, floor(log10((high - low) / (maxTicks - 1))));
		double[] factor = {1, 2, 5};
		long first, last;
		for (int i = 0;; i++) {
			double s = step * factor[i % 3] * pow(10, i / 3);
			first = (long) floor(low / s);
			// Keeps two ticks when low and high round to the same multiple.
			last = max((long) ceil(high / s), first + 1);
			if (last - first + 1 <= maxTicks) {
				step = s;
				break;
			}
		}
		double[] t = new double[(int) (last - first + 1)];
		for (int i = 0; i < t.length; i++) {
			t[i] = (first + i) * step;
		}
		return t;
	}
}
