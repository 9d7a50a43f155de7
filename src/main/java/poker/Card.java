/*
 * Parses and represents playing cards as a suit letter plus a numeric value, with the ace stored
 * as 1 and jack, queen and king as 11 to 13. Both constructors build a string such as "hk" or
 * "d1", and equality and hashing depend only on that string. As a result, "DA", "d1" and "d14"
 * parse to equal cards. Ordering ranks the ace above every other value.
 */
package poker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class representing a card.  Includes methods to create cards based
 * on their standard representations (such as d1 for the 1 of diamonds.)
 *
 */
public class Card implements Comparable<Card>{
	
	public static final String[] suits = {"c","d","h","s"};
	/**
	 * Ranks from highest to lowest, with the ace first as compareTo treats it.
	 */
	public static final int[] values = {1,13,12,11,10,9,8,7,6,5,4,3,2};
	public String string;
	public final String suit;
	public final int value;
	
	public static List<Card> toCards(String str){
		// Splits on commas only, so cards must have no surrounding spaces; " sk" would take the
		// space as its suit.
		List<String> cardStrings = Arrays.asList(str.split(","));
		List<Card> cards = new ArrayList<Card>();
		for (String cs: cardStrings) cards.add(new Card(cs));
		return cards;
	}
	
	public Card(String string){
		string = string.toLowerCase();
		suit = string.substring(0,1);
		String s = string.substring(1);
		// Face letters map to 11 to 13 and "a" to 1. Other text goes through parseInt, which
		// throws NumberFormatException if it is not a number, and 14 folds into the ace.
		if (s.equalsIgnoreCase("j")) value = 11;
		else if (s.equalsIgnoreCase("q")) value = 12;
		else if (s.equalsIgnoreCase("k")) value = 13;
		else if (s.equalsIgnoreCase("a")) value = 1;
		else {
			int tempInt = Integer.parseInt(s);
			if (tempInt == 14) tempInt = 1;
			value = tempInt;
		}
		if (value > 13) throw new IllegalArgumentException("Card value must be specified between 1 and 14.");
		setString(suit, value);
	}
	
	public Card(String suit, int value){
		this.suit = suit.toLowerCase();
		this.value = value;
		setString(suit, value);
	}
	
	private void setString(String suit, int value){
		if (value == 11)
			string = suit + "j";
		else if (value == 12)
			string = suit + "q";
		else if (value == 13)
			string = suit + "k";
		else
			string = suit + value;
	}
	
	public String toString(){ return string; }
	
	public int compareTo(Card o){
		// The ace (1) sorts above everything; otherwise values compare numerically, e.g. king 13
		// beats 10 and the ace beats the king. Suits are ignored.
		if ((value != 1) && (o.value == 1)) return -1;
		else if ((value == 1)  && (o.value != 1)) return 1;
		else return Integer.compare(this.value, o.value);
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only the string so it agrees with equals.
		result = prime * result + ((string == null) ? 0 : string.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Card other = (Card) obj;
		if (string == null) {
			if (other.string != null)
				return false;
		} else if (!string.equals(other.string))
			return false;
		return true;
	}
	
	

}
