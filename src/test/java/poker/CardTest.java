/*
 * Checks Card parsing and ordering: a suit letter then a value, in either case, with a and 14 both
 * meaning the ace; toCards splits on commas; values over 14 throw; and the ace sorts above the
 * king.
 */
package poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CardTest {

	@Test
	public void parsesEveryWayOfWritingACard() {
		// The ace is stored with value 1, whichever way it was written.
		assertEquals("h1", new Card("ha").string);
		assertEquals(new Card("ha"), new Card("h14"));
		Card king = new Card("DK");
		assertEquals("d", king.suit);
		assertEquals(13, king.value);
		assertEquals(10, new Card("s10").value);
		assertEquals(Arrays.asList(new Card("s1"), new Card("dq")), Card.toCards("s1,dq"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aValueOverFourteenThrows() {
		new Card("s15");
	}

	@Test
	public void theAceRanksHighest() {
		assertTrue(new Card("c1").compareTo(new Card("hk")) > 0);
		assertTrue(new Card("hk").compareTo(new Card("c1")) < 0);
		List<Card> cards = Card.toCards("h2,ck,d1,s10");
		Collections.sort(cards);
		// After sorting, the ace comes last.
		assertEquals(Card.toCards("h2,s10,ck,d1"), cards);
	}
}
