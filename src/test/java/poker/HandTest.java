/*
 * Checks Hand on seven cards: which category it finds, which five cards it uses and in what order,
 * the ace-low straight, and how beats breaks ties. The hand helper splits one space-separated
 * string into the seven card strings the constructor takes.
 */
package poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import poker.Hand.Category;

public class HandTest {

	static Hand hand(String cards) {
		String[] c = cards.split(" ");
		return new Hand(c[0], c[1], c[2], c[3], c[4], c[5], c[6]);
	}

	@Test
	public void findsEachCategory() {
		assertEquals(Category.HIGH_CARD, hand("h2 d5 c7 s9 hj dk c3").cat);
		assertEquals(Category.PAIR, hand("h2 d2 c7 s9 hj dk c4").cat);
		assertEquals(Category.TWO_PAIR, hand("h2 d2 c7 s7 hj dj c4").cat);
		// With pairs of twos, sevens and jacks, the twos are left out.
		assertEquals(Card.toCards("hj,dj,c7,s7"), hand("h2 d2 c7 s7 hj dj c4").used);	// the two highest pairs
		assertEquals(Category.THREE_OF_A_KIND, hand("h2 d2 c2 s9 hj dk c4").cat);
		assertEquals(Category.STRAIGHT, hand("h5 d6 c7 s8 h9 dk c2").cat);
		assertEquals(Category.FLUSH, hand("h2 h5 h7 h9 hj h1 c3").cat);
		assertEquals(Card.toCards("h1,hj,h9,h7,h5"), hand("h2 h5 h7 h9 hj h1 c3").used);
		assertEquals(Category.FULL_HOUSE, hand("h2 d2 c2 s9 h9 d9 c4").cat);
		// With two triples the nines form the three and the twos the pair; the three comes first.
		assertEquals(Card.toCards("s9,h9,d9,h2,d2"), hand("h2 d2 c2 s9 h9 d9 c4").used);
		assertEquals(Category.FOUR_OF_A_KIND, hand("h2 d2 c2 s2 hj dk c4").cat);
		assertEquals(Category.STRAIGHT_FLUSH, hand("h5 h6 h7 h8 h9 dk c2").cat);
		assertEquals(Category.ROYAL_FLUSH, hand("h1 hk hq hj h10 d2 c3").cat);
	}

	@Test
	public void theAceAlsoEndsTheLowestStraight() {
		Hand wheel = hand("h1 d2 c3 s4 h5 dk c9");
		assertEquals(Category.STRAIGHT, wheel.cat);
		// The ace counts low here and is listed last, and a six-high straight beats it.
		assertEquals(Card.toCards("h5,s4,c3,d2,h1"), wheel.used);
		assertTrue(hand("h6 d2 c3 s4 h5 dk c9").beats(wheel));
	}

	@Test
	public void beatsComparesCategoryThenCardsThenKickers() {
		Hand pairOfTwos = hand("h2 d2 ck s9 h7 d4 c3");
		assertTrue(pairOfTwos.beats(hand("h2 d5 c7 s9 hj dk c3")));
		assertFalse(hand("h2 d5 c7 s9 hj dk c3").beats(pairOfTwos));
		// A pair of threes beats a pair of twos whatever the kickers.
		assertTrue(hand("h3 d3 c5 s9 h7 d4 c10").beats(pairOfTwos));

		Hand queenKicker = hand("s2 c2 cq s9 h7 d4 c3");
		// The best fives are 2 2 K 9 7 and 2 2 Q 9 7, so the first kicker decides.
		assertTrue(pairOfTwos.beats(queenKicker));
		assertFalse(queenKicker.beats(pairOfTwos));

		Hand same = hand("s2 c2 hk d9 c7 s4 h3");
		// Equal values in other suits tie: neither hand beats the other.
		assertFalse(pairOfTwos.beats(same));
		assertFalse(same.beats(pairOfTwos));

		Hand sixthCardHigher = hand("s2 c2 hk d9 c7 s5 h3");		// the 5 is not in the best five
		// Both best fives are 2 2 K 9 7; the 5 against the 4 falls outside them, so the hands tie.
		assertFalse(pairOfTwos.beats(sixthCardHigher));
		assertFalse(sixthCardHigher.beats(pairOfTwos));
	}
}
