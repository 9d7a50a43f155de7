/*
 * Tests Poker.estimate, which gives each player's share of trials won for given hole cards and
 * board, and the placement of shared card graphics inside a HandGraphic.
 */
package poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import graphics.Point;

public class PokerTest {

	/**
	 * Parses a comma-separated pair into the two-element array that estimate takes per player.
	 */
	static Card[] hole(String cards) {
		return Card.toCards(cards).toArray(new Card[2]);
	}

	@Test
	public void withTheWholeBoardShownOnlyTheWinnerHasAChance() {
		List<Card[]> holes = Arrays.asList(hole("h8,c8"), hole("ha,da"), hole("c7,d2"));
		double[] p = Poker.estimate(holes, Card.toCards("s9,h5,cj,d3,sk"), 10, new Random(1));
		// With all five board cards known nothing is dealt at random, so every trial gives the
		// same result and a tolerance of zero holds.
		assertArrayEquals(new double[] {0, 1, 0}, p, 0);
		// a tie is a win for each tied player
		holes = Arrays.asList(hole("h8,c8"), hole("d8,s8"), hole("c7,d2"));
		// Both pairs of eights tie, so the shares sum to more than one.
		p = Poker.estimate(holes, Card.toCards("s9,h5,cj,d3,sk"), 10, new Random(1));
		assertArrayEquals(new double[] {1, 1, 0}, p, 0);
	}

	@Test
	public void acesAreWellAheadOfSevenTwoBeforeTheFlop() {
		List<Card[]> holes = Arrays.asList(hole("ha,da"), hole("c7,d2"));
		// A fixed seed with the full trial count keeps the bounds below reproducible.
		double[] p = Poker.estimate(holes, Collections.<Card>emptyList(), Poker.TRIALS, new Random(1));
		assertTrue(p[0] > 0.75);
		assertTrue(p[1] < 0.25);
	}

	@Test
	public void aHandGraphicShowsTheCardsItIsGiven() {
		HandGraphic hg = new HandGraphic(new Point(0, 100), new Point(200, 100));
		assertEquals(new graphics.Bounds(0, 0, 200, 100), hg.getBounds());
		List<Card> cards = Card.toCards("ha,d7");
		hg.setCards(cards);
		// cardGraphics is one shared map from card to graphic, so this returns the object setCards
		// placed, one CARD_SPACING right of the first.
		CardGraphic second = Poker.cardGraphics.get(new Card("d7"));
		assertEquals(new Point(HandGraphic.CARD_SPACING, 0), second.getLocation());
		// h1 finds the same graphic as ha.
		assertTrue(hg.removeChild(Poker.cardGraphics.get(new Card("h1"))));
		assertTrue(hg.removeChild(second));
		assertFalse(hg.removeChild(Poker.cardGraphics.get(new Card("d8"))));
		// The map holds one graphic per card of the deck.
		assertEquals(52, Poker.cardGraphics.size());
	}
}
