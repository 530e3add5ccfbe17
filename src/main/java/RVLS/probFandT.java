package RVLS;

import static java.lang.Math.*;

public class probFandT {
	/**
	 * Picks the series by degrees-of-freedom parity. Even df1 uses evenDf1Tail directly and both
	 * odd uses oddDfTail. Odd df1 with even df2 swaps the two df, inverts F and takes the
	 * complement through itail.
	 */
	public static double probF(double Fstat, int df1, int df2) {
		// For Fstat>=0, complement of the F-distribution
		double p;
		if (floor(df1 / 2) * 2.0 == df1) {
			p = evenDf1Tail(df1, Fstat, df2, 0);
		} else if (floor(df2 / 2) * 2.0 != df2) {
			p = oddDfTail(df1, Fstat, df2, 0);
		} else {
			p = evenDf1Tail(df2, 1.0 / Fstat, df1, 1);
		}
		// Rounding in the alternating sums can leave a slightly negative result, so it is clamped
		// to 0.
		return max(p, 0.0);
	}

	public static double probT(double Tstat, int df) {
		// Two-tailed t probability: P(|T| > t) equals the upper tail of F(1, df) at t squared.
		return probF(Tstat * Tstat, 1, df);
	}

	static double evenDf1Tail(int df1, double Fstat, int df2, int itail) {
		double comp, prod, p, xx, y;
		// Example with df1=2, df2=4, F=1: xx=1/3, and the single term gives p=(2/3)^2≈0.444.
		xx = df1 * Fstat / (df1 * Fstat + df2);
		y = log(xx);
		prod = log(1.0 - xx) * df2 / 2.0;
		p = 0.0;
		if (prod > -78.4) {
			p = exp(prod);
		}
		if (df1 != 2) {
			comp = 0.0;
			int terms = (int) (floor(df1 / 2 - 1));
			for (int i = 1; i <= terms; i++) {
				comp = comp + log(df2 + 2 * i - 2.0) - log(2 * i) + y;
				if (comp + prod > -78.4) {
					p = p + exp(comp + prod);
				}
			}
		}
		if (itail == 1) {
			p = 1.0 - p;
		}
		return p;
	}

	static double oddDfTail(int df1, double Fstat, int df2, int itail) {
		double a = df1 * Fstat / (df1 * Fstat + df2);
		double p;
		double y = sqrt(a);
		double dl = log(y);
		double b = 1.0 - a;
		double dlb = log(sqrt(b));
		p = 1.0 - 2.0 * atan(y / sqrt(-y * y + 1.0)) / Math.PI;
		double c = 0.0;
		if (df2 != 1) {
			double dnum = log(2.0 * y / Math.PI);
			p = p - exp(dnum + dlb);
			if (df2 != 3) {
				int terms = (int) (floor((df2 - 3) / 2));
				for (int i = 1; i <= terms; i++) {
					double ktel = 2 * i + 1;
					double rk = ktel - 1.0;
					c = c + log(rk / ktel);
					double g = c + (ktel * dlb) + dnum;
					if (g > -78.4) {
						p = p - exp(g);
					}
				}
			}
		}
		if (df1 != 1) {
			if (df2 > 1) {
				// c still holds the sum left by the df2 loop above, so this block has to run after
				// it.
				c = c + log(df2 - 1);
			}
			double g = c + (log(2.0 / Math.PI) + dl + dlb * df2);
			if (g > -78.4) {
				p = p + exp(g);
			}
			if (df1 != 3) {
				int terms = (int) (floor((df1 - 3) / 2));
				c = 0.0;
				for (int i = 1; i <= terms; i++) {
					double ktel = 2 * i + 1;
					c = c + log((df2 + ktel - 2.0) / ktel);
					// Every later term builds on g, the first term, whether or not g itself was
					// added.
					double gk = c + dl * (ktel - 1.0) + g;
					if (gk > -78.4) {
						p = p + exp(gk);
					}
				}
			}
		}
		return p;
	}

	public static double Finv(double p, int df1, int df2) {
		double[] myF = {1, 10, 20};
		double step = 10;
		int bestF = 0;
		// Each round keeps the closest of three candidates and halves the spacing. After the first
		// pick among 1, 10 and 20, the later steps total at most 10, so every F from 0 to 30 is
		// within reach.
		for (int i = 0; i < 32; i++) {
			double minmyp = 5;
			for (int F = 0; F < 3; F++) {
				double myp = abs(p - probF(myF[F], df1, df2));
				if (myp < minmyp) {
					minmyp = myp;
					bestF = F;
				}
			}
			myF[1] = myF[bestF];
			step = step / 2;
			myF[0] = myF[1] - step;
			myF[2] = myF[1] + step;
		}
		return (myF[bestF]);
	}
}
