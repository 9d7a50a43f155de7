/*
 * Classifies seven Texas hold'em cards into their best poker category and compares two classified
 * hands. The constructor gathers hole, flop, turn and river into one list and runs evaluate.
 * evaluate tries the check methods from strongest to weakest; the first match sets cat and used,
 * which holds the cards forming the combination. Every remaining card becomes a kicker, sorted
 * high to low. beats compares category, then the used cards in order, then only as many kickers as
 * it takes to make five cards.
 */
package poker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for representing a hand of seven cards.
 * Used to evaluate a hand in texas hold'em.
 *
 */
public class Hand {

	/**
	 * rank lets beats order categories by plain integer comparison.
	 */
	public enum Category{
		HIGH_CARD(0), PAIR(1), TWO_PAIR(2), THREE_OF_A_KIND(3), STRAIGHT(4),
		FLUSH(5), FULL_HOUSE(6), FOUR_OF_A_KIND(7), STRAIGHT_FLUSH(8), ROYAL_FLUSH(9);
		public final int rank;
		private Category(int rank){
			this.rank = rank;
		}
	}
	private List<Card> cards;
	public Category cat;
	public List<Card> used;
	public List<Card> kickers;
	public Card[] hole, flop;
	public Card turn, river;
	private Map<String, List<Card>> suitCards = new HashMap<String, List<Card>>();
	
	public Hand(String c1, String c2, String c3, String c4, String c5, String c6, String c7){
		this(new Card(c1), new Card(c2), new Card(c3), new Card(c4), new Card(c5), new Card(c6), new Card(c7));
	}
	
	public Hand(Card c1, Card c2, Card c3, Card c4, Card c5, Card c6, Card c7){
		this(new Card[]{c1, c2}, new Card[]{c3, c4, c5}, c6, c7);
	}
	
	public Hand(Card[] hole, Card[] flop, Card turn, Card river){
		this.hole = hole;
		this.flop = flop;
		this.turn = turn;
		this.river = river;
		cards = new ArrayList<Card>();
		cards.addAll(Arrays.asList(hole));
		cards.addAll(Arrays.asList(flop));
		cards.add(turn); cards.add(river);
		for (String suit: Card.suits){
			suitCards.put(suit, new ArrayList<Card>());
		}
		// cat, used and kickers are all set by the time the constructor returns.
		evaluate();
	}
	
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(cards).append("\n");
		sb.append(cat).append(": ");
		sb.append(used).append("\n");
		sb.append("Kickers: ").append(kickers);
		return sb.toString();
	}
	
	/**
	 * Short-circuit || stops at the first check that succeeds, so the strongest category wins and
	 * its used list is kept; e.g. a hand holding both a flush and a pair scores as FLUSH.
	 */
	private void evaluate(){
		//first calculate the hierarchy category
		boolean anything = checkRoyalFlush() || checkStraightFlush() || checkFourOfAKind() || checkFullHouse() || checkFlush() || checkStraight() || checkThreeOfAKind()
				|| checkTwoPair() || checkPair();
		if (!anything){
			// With no combination, no cards are used and the five highest are compared as kickers.
			used = new ArrayList<Card>();
			cat = Category.HIGH_CARD; //"kickers" then holds all the cards and its first five are compared in order to decide who wins
		}
		// Card.equals compares the card strings, so removeAll strips exactly the used cards; with
		// HIGH_CARD, used is empty and all seven remain.
		kickers = new ArrayList<Card>(cards);
		kickers.removeAll(used);
		// The reverse of compareTo puts the ace first, then king down to two.
		Collections.sort(kickers, Collections.reverseOrder());
	}
	
	public boolean checkRoyalFlush(){
		for (String suit: Card.suits){
			// Each suit letter replaces the template's "s" in turn, giving e.g. "h1,hk,hq,hj,h10".
			List<Card> rFlush = Card.toCards("s1,sk,sq,sj,s10".replaceAll("s", suit));
			if (cards.containsAll(rFlush)){
				used = rFlush;
				cat = Category.ROYAL_FLUSH;
				return true;
			}
		}
		return false;
	}	
	
	public boolean checkStraightFlush(){
		// i runs from 14 down to 5, and for i = 5 the last card is cardValue(1) = 1, the ace, so
		// A2345 is the lowest straight flush tried; the first hit is the highest.
		for (int i = 14; i >= 5; i--){
			for (String suit: Card.suits){
				List<Card> sFlush = new ArrayList<>();
				for (int j = 0; j < 5; j++)
					sFlush.add(new Card(suit, cardValue(i-j)));
				if (cards.containsAll(sFlush)){
					used = sFlush;
					cat = Category.STRAIGHT_FLUSH;
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean checkFourOfAKind(){
		return checkNOfAKind(4);
	}
	
	public boolean checkFullHouse(){
		// Takes the highest value with at least three cards, then the highest different value with
		// at least two, keeping three plus two; e.g. K,K,K,4,4,4,9 gives three kings and two
		// fours.
		for (int i = 14; i >= 2; i--){
			List<Card> bigSet = new ArrayList<>();
			for (Card c: cards){
				if (c.value == cardValue(i)) {
					bigSet.add(c);
					if (bigSet.size() >= 3){						
						for (int j = 14; j >= 2; j--){
							if (j != i){
								List<Card> pair = new ArrayList<>();
								for (Card k: cards){
									if (k.value == cardValue(j)){
										pair.add(k);
										if (pair.size() >= 2){
											bigSet.addAll(pair);
											used = bigSet;
											cat = Category.FULL_HOUSE;
											return true;
										}
									}
								}
							}							
						}
					}
				}
			}
		}
		return false;
	}
	
	public boolean checkFlush(){
		for (String suit: Card.suits){
			List<Card> suitCards = new ArrayList<Card>();
			for (Card c: cards){
				if (c.suit.equals(suit)){
					suitCards.add(c);
				}
			}
			// Sorting descending and trimming to five keeps the highest flush cards, ace first.
			if (suitCards.size() >= 5){
				//get the highest 5 cards to complete the flush
				Collections.sort(suitCards, Collections.reverseOrder());
				while (suitCards.size() > 5) suitCards.remove(suitCards.size()-1);
				used = suitCards;
				cat = Category.FLUSH;
				return true;
			}
		}
		return false;
	}
	
	public boolean checkStraight(){
		//check from the ace-high straight down to A2345, the ace counting as high (14) or low (1)
		for (int i = 14; i >= 5; i--){
			List<Card> straight = new ArrayList<>();
			for (int j = 0; j < 5; j++){
				for (Card c: cards){
					// Only the first card of each needed value is taken, so duplicates never fill
					// two slots; e.g. 9,8,8,7,6,5 still yields 9,8,7,6,5.
					if (c.value == cardValue(i-j)){
						straight.add(c);
						break;
					}
				}
			}
			// Fewer than five means a value was missing, so the next lower top card is tried.
			if (straight.size() == 5){
				used = straight;
				cat = Category.STRAIGHT;
				return true;
			}
		}
		return false;
	}
	
	public boolean checkThreeOfAKind(){
		return checkNOfAKind(3);
	}
	
	public boolean checkTwoPair(){
		// Picks the highest pair, then the highest other pair; e.g. with pairs of aces, jacks and
		// threes, the jacks join the aces and the threes drop to kickers.
		for (int i = 14; i >= 2; i--){
			List<Card> highPair = new ArrayList<>();
			for (Card c: cards){
				if (c.value == cardValue(i)) {
					highPair.add(c);
					if (highPair.size() >= 2){						
						for (int j = 14; j >= 2; j--){
							if (j != i){
								List<Card> lowPair = new ArrayList<>();
								for (Card k: cards){
									if (k.value == cardValue(j)){
										lowPair.add(k);
										if (lowPair.size() >= 2){
											highPair.addAll(lowPair);
											used = highPair;
											cat = Category.TWO_PAIR;
											return true;
										}
									}
								}
							}							
						}
					}
				}
			}
		}
		return false;
	}
	
	public boolean checkPair(){
		return checkNOfAKind(2);
	}
	
	public boolean checkNOfAKind(int n){
		// Scanning from ace (14) down returns the highest value with n matching cards, keeping
		// exactly n of them.
		for (int i = 14; i >= 2; i--){
			List<Card> set = new ArrayList<>();
			for (Card c: cards){
				if (c.value == cardValue(i)) {
					set.add(c);
					if (set.size() >= n){
						used = set;
						if (n == 4)
							cat = Category.FOUR_OF_A_KIND;
						else if (n == 3)
							cat = Category.THREE_OF_A_KIND;
						else if (n == 2)
							cat = Category.PAIR;
						return true;
					}
				}
			}
		}
		return false;
	}
	
	// maps 14 to the ace (1) while keeping the king at 13
	private int cardValue(int v){
		// Worked values: 14 % 13 = 1, 13 is special-cased because 13 % 13 would be 0, and 2 to 12
		// pass through unchanged.
		return (v == 13) ? 13 : v % 13;
	}
	
	/**
	 * Returns true only on a strict win, so two equal hands each return false against the other.
	 */
	public boolean beats(Hand other){
		//first compare categories of hands
		if (cat.rank > other.cat.rank)
			return true;
		else if (cat.rank < other.cat.rank)
			return false;		

		// For the same category, both used lists have the same size and line up card by card; e.g.
		// two flushes compare their highest cards first, then the next.
		for (int i = 0; i < used.size(); i++){
			if (used.get(i).compareTo(other.used.get(i)) < 0)
				return false;
			else if (used.get(i).compareTo(other.used.get(i)) > 0)
				return true;
		}
		// Only the kickers that fill the best five cards count.
		for (int i = 0; i < kickers.size() && used.size() + i < 5; i++){
			// With a pair, used holds 2 cards, so kickers 0 to 2 are compared; with HIGH_CARD,
			// used is empty and the first five kickers decide.
			if (kickers.get(i).compareTo(other.kickers.get(i)) < 0)
				return false;
			else if (kickers.get(i).compareTo(other.kickers.get(i)) > 0)
				return true;
		}
		//if no winner

		return false;
	}

}
