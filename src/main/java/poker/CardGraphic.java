package poker;

import graphics.Image;
import graphics.Point;

/**
 * Class for representing a card graphically.
 *
 */
public class CardGraphic extends Image{
	
	public CardGraphic(Card card){
		// A null card loads the card-back file instead of a face image.
		super(new Point(0,0), new Point(71,96), "/cards/"+((card != null) ? card.string : "b1fv")+".png");
	}
	
}
