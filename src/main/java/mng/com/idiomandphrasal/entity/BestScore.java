package mng.com.idiomandphrasal.entity;

/**
 * Plain holder pairing an ID with a best score. Neither setter checks its value.
 */
public class BestScore {
	private int ID;
	private int BestScore;
	/**
	 * @return the iD
	 */
	public int getID() {
		return ID;
	}
	/**
	 * @return the bestScore
	 */
	public int getBestScore() {
		return BestScore;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(int iD) {
		ID = iD;
	}
	/**
	 * @param bestScore the bestScore to set
	 */
	public void setBestScore(int bestScore) {
		BestScore = bestScore;
	}
}
