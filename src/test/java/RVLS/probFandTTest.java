/*
 * Checks the F and t tail probabilities and the inverse F against .05 critical values.
 */
package RVLS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class probFandTTest {
	@Test
	public void probFMatchesTheTableInEachSeries() {
		assertEquals(.05, probFandT.probF(2.87, 4, 20), .001); // even df1
		assertEquals(.05, probFandT.probF(3.97, 5, 7), .001); // both odd
		assertEquals(.05, probFandT.probF(4.26, 1, 24), .001); // odd df1, even df2
	}

	@Test
	public void probTIsTwoTailed() {
		// 2.228 with 10 df leaves .05 across both tails, so the negative value gives the same p.
		assertEquals(.05, probFandT.probT(2.228, 10), .001);
		assertEquals(.05, probFandT.probT(-2.228, 10), .001);
	}

	@Test
	public void FinvGivesTheCriticalF() {
		assertEquals(4.26, probFandT.Finv(.05, 1, 24), .01);
		assertEquals(3.40, probFandT.Finv(.05, 2, 24), .01);
	}
}
