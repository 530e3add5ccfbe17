/*
 * Computes two-way ANOVA sums of squares and degrees of freedom from a grid of cell means, a
 * per-cell sample size and a given mean square error, for 3 levels of A and 2 of B, with groupMean
 * indexed [B][A]. setGroupMean recomputes at once. setSampleSize, setMSE and clear_Stats do not,
 * so calc_Stats must run after them before the getters are read.
 */
package evretix;

public class anova {
	final int levelOfA= 3;
	final int levelOfB= 2;
	int sampleSize= 5, MSE= 2;
	double[][] groupMean= {{5,5,5}, {20,20,20}};
	double[] margMeanA= {12.5, 12.5, 12.5};
	double[] margMeanB= {5, 20};
	double grandMean= 12.5;
	double SSE, SST, SSA, SSB, SSAB; 
	public anova() {
		calc_Stats();
	}

	public void setSampleSize(int i) {
		sampleSize= i;
	}

	public void setMSE(int i) {
		MSE= i;
	}

	public void setGroupMean(double d, int iB, int iA) {
		groupMean[iB][iA]= d;
		calc_Stats();
	}

	/**
	 * With the default means, the B marginals are 5 and 20 and the grand mean is 12.5. That makes
	 * SSA and SSAB 0, SSB 112.5 times 15 or 1687.5, SSE 2 times 24 or 48, and SST 1735.5.
	 */
	public void calc_Stats() {
		//m A
		for (int iA= 0; iA<levelOfA; iA++) {
			double sumMean= 0;
			for (int iB= 0; iB<levelOfB; iB++) {
				sumMean= sumMean+groupMean[iB][iA];
			}
			margMeanA[iA]= sumMean/levelOfB;
		}
		//m B
		for (int iB= 0; iB<levelOfB; iB++) {
			double sumMean= 0;
			for (int iA= 0; iA<levelOfA; iA++) {
				sumMean= sumMean+groupMean[iB][iA];
			}
			margMeanB[iB]= sumMean/levelOfA;
		}
		//m
		double sumMean= 0;
		for (int iB= 0; iB<levelOfB; iB++) 
			sumMean= sumMean+margMeanB[iB];
		grandMean= sumMean/levelOfB;

		//SS
		SSA= 0;
		for (int iA= 0; iA<levelOfA; iA++) {
			double a= margMeanA[iA]-grandMean;
			SSA= SSA + a*a;
		}
		SSA= SSA*(sampleSize*levelOfB);

		SSB= 0;
		for (int iB= 0; iB<levelOfB; iB++) {
			double a= margMeanB[iB]-grandMean;
			SSB= SSB + a*a;
		}
		SSB= SSB*(sampleSize*levelOfA);
		
		SSAB= 0;
		for (int iA= 0; iA<levelOfA; iA++) 
			for (int iB= 0; iB<levelOfB; iB++) {
				double a= groupMean[iB][iA]-margMeanA[iA]-margMeanB[iB]+grandMean;
				SSAB= SSAB + a*a;
				}
		SSAB= SSAB*sampleSize;
		SSE= MSE* levelOfA* levelOfB* (sampleSize-1); 

		SST= SSA + SSB + SSAB + SSE; 
	}
	
	public void clear_Stats() {
		for (int iB= 0; iB<levelOfB; iB++) 
			for (int iA= 0; iA<levelOfA; iA++) {
				 groupMean[iB][iA]= 0;
			}
	}

	
	public double get_SSE() {
		return SSE;
	}
	
	public double get_SSA() {
		return SSA;
	}
	
	public double get_SSB() {
		return SSB;
	}
	
	public double get_SSAB() {
		return SSAB;
	}
	
	public double get_SST() {
		return SST;
	}

	public int get_dfA() {
		return levelOfA-1;
	}
	
	public int get_dfB() {
		return levelOfB-1;
	}
	
	public int get_dfAB() {
		return (levelOfA-1)*(levelOfB-1);
	}
	
	public int get_dfError() {
		return levelOfA*levelOfB*(sampleSize-1);
	}
	
	public int get_dfTotal() {
		return levelOfA*levelOfB*sampleSize-1;
	}
}
