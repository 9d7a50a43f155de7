package poker;

import graphics.Frame;
import graphics.Point;
import graphics.Vector;

import java.util.List;

/**
 * Class for building a visual representation of a hand of cards.
 * 
 *
 */
public class HandGraphic extends Frame{
	
	/**
	 * Each card is drawn 12 units to the right of the previous one.
	 */
	public static final int CARD_SPACING = 12; 

	public HandGraphic(Point topLeft, Point dimensions) {
		// y grows upward, so the hand reaches down from topLeft by dimensions.y
		super(new Point(topLeft.x, topLeft.y - dimensions.y), new Point(topLeft.x + dimensions.x, topLeft.y));
		// Local coordinates run from -100 to 100 across and -50 to 50 down, and the first card
		// sits at the origin.
		setCoords(new Point(-100, -50), new Point(100, 50));
		setFilled(false);
		setOutlined(false);
	}
	
	public void setCards(List<Card> cards){
		// Clears first, so each call replaces the cards shown.
		clearChildren();
		Point p = new Point(0,0);
		for (Card c: cards){
			// Every card passed in must be a key in Poker.cardGraphics; otherwise cg is null.
			CardGraphic cg = Poker.cardGraphics.get(c);
			cg.setLocation(p);
			cg.draw(this);
			p = p.add(new Vector(CARD_SPACING,0));
		}
	}
	
	public void hideCards(int n){
		clearChildren();
		Point p = new Point(0,0);
		for (int i = 0; i < n; i++){
			// A null card draws the card back, so the cards stay hidden.
			CardGraphic cg = new CardGraphic(null);
			cg.setLocation(p);
			cg.draw(this);
			p = p.add(new Vector(CARD_SPACING,0));
		}
	}

}
