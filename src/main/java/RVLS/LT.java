package RVLS;

import static java.lang.Math.*;

public class LT {
	// Linear map between values and pixels: value1 falls on pixel1 and value2 on pixel2.
	double value1, pixel1, scale;

	public LT(double value1, double value2, int pixel1, int pixel2) {
		this.value1 = value1;
		this.pixel1 = pixel1;
		// Negative for a y axis: values 0 and 10 on pixels 200 and 0 give -20, so 5 falls on 100.
		scale = (pixel2 - pixel1) / (value2 - value1);
	}

	public int[] ItransformArray(double[] x) {
		int[] p = new int[x.length];
		for (int i = 0; i < x.length; i++) {
			p[i] = (int) round(pixel1 + (x[i] - value1) * scale);
		}
		return p;
	}

	public double transformToValue(int p) {
		return value1 + (p - pixel1) / scale;
	}
}
