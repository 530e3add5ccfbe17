/*
 * Checks the anova sums for its starting means and after one mean moves.
 */
package evretix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class anovaTest {
	@Test
	public void newInstanceHoldsTheSumsOfItsOwnMeans() {
		anova a= new anova();
		assertEquals(1687.5, a.get_SSB(), 1e-9);
		assertEquals(48, a.get_SSE(), 1e-9);
		assertEquals(1735.5, a.get_SST(), 1e-9);
	}

	@Test
	public void changingOneMeanGivesTheAAndInteractionSums() {
		anova a= new anova();
		a.setGroupMean(11, 0, 0); // means {11,5,5} and {20,20,20}
		// Column means 15.5, 12.5 and 12.5 lie 2, -1 and -1 from 13.5; their squares sum to 6, and
		// 60 is ten times that.
		assertEquals(60, a.get_SSA(), 1e-9);
		assertEquals(1267.5, a.get_SSB(), 1e-9);
		assertEquals(60, a.get_SSAB(), 1e-9);
		assertEquals(1435.5, a.get_SST(), 1e-9);
	}
}
