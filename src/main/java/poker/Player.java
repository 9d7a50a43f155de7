package poker;

import graphics.Text;

/**
 * Class for representing a player in a game of Texas Hold'em.
 *  
 *
 */
public class Player {
	
	/**
	 * Plain holder with no constructor; fields start null or 0 until set elsewhere.
	 */
	public Hand hand;
	public HandGraphic hg;
	public Text result;
	public Text name;
	public double winProb;

}
