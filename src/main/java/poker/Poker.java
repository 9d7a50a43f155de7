package poker;

import graphics.Point;
import graphics.Text;
import graphics.WindowFrame;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Class for playing hands of Texas Hold'em at a table of four players.  Each press on the
 * window shows the next cards of the board, and the press after the showdown deals a new hand.
 *
 */
public class Poker {

	public static final int PLAYERS = 4;
	/**
	 * How many random boards each estimate of the chance to win deals.
	 */
	public static final int TRIALS = 1000;

	/**
	 * One graphic for each card of the deck, so a card is drawn by the same graphic wherever it is.
	 */
	public static final Map<Card, CardGraphic> cardGraphics = new HashMap<Card, CardGraphic>();
	static {
		for (Card c: newDeck()) cardGraphics.put(c, new CardGraphic(c));
	}

	// args[0]: the agent's action file
	public static void main(String[] args) throws IOException {
		PokerAgent agent = new PokerAgent(args.length > 0 ? args[0] : "src/main/resources/poker/actions.csv");
		WindowFrame table = new WindowFrame("Texas Hold'em", 800, 600, true);
		table.setFill(new Color(0, 100, 0));
		table.setChildrenBlockMouse(false);
		HandGraphic board = new HandGraphic(new Point(300, 400), new Point(200, 100));
		board.draw(table);
		Player[] players = new Player[PLAYERS];
		for (int i = 0; i < PLAYERS; i++){
			// two players along the top of the table and two along the bottom
			double x = (i % 2 == 0) ? 50 : 480, y = (i < 2) ? 560 : 230;
			players[i] = new Player();
			players[i].name = new Text(new Point(x + 100, y + 20), "", 16).draw(table);
			players[i].hg = new HandGraphic(new Point(x, y), new Point(200, 100));
			players[i].hg.draw(table);
			players[i].result = new Text(new Point(x + 100, y - 115), "", 16).draw(table);
		}
		Random rand = new Random();
		while (true){
			List<Card> deck = deal(rand);
			List<Card[]> holes = new ArrayList<Card[]>();
			for (int i = 0; i < PLAYERS; i++){
				Card[] hole = {deck.get(2*i), deck.get(2*i+1)};
				holes.add(hole);
				String action = agent.getAction(hole);
				players[i].name.setText("Player " + (i+1) + "   " + hole[0] + " " + hole[1] + ((action != null) ? "   " + action : ""));
				players[i].hg.setCards(Arrays.asList(hole));
			}
			List<Card> boardCards = deck.subList(2*PLAYERS, 2*PLAYERS + 5);
			board.hideCards(5);
			// before the flop, then the flop, the turn and the river, which is the showdown
			for (int shown: new int[]{0, 3, 4, 5}){
				if (shown > 0) board.setCards(boardCards.subList(0, shown));
				if (shown < 5){
					double[] probs = estimate(holes, boardCards.subList(0, shown), TRIALS, rand);
					for (int i = 0; i < PLAYERS; i++){
						players[i].winProb = probs[i];
						players[i].result.setText(String.format("%.1f%%", 100 * probs[i]));
					}
				} else {
					Hand[] hands = hands(holes, boardCards);
					for (int i = 0; i < PLAYERS; i++){
						Player p = players[i];
						p.hand = hands[i];
						p.winProb = wins(hands, i) ? 1 : 0;
						p.result.setText(p.hand.cat + " " + p.hand.used + ((p.winProb == 1) ? "   wins" : ""));
					}
				}
				table.getMouse();
			}
		}
	}

	/**
	 * The 52 cards in order of suit and value.
	 */
	public static List<Card> newDeck(){
		List<Card> deck = new ArrayList<Card>();
		for (String suit: Card.suits)
			for (int value: Card.values) deck.add(new Card(suit, value));
		return deck;
	}

	/**
	 * Shuffles a new deck.  Player i's hole cards are the cards at 2i and 2i+1, and the five
	 * board cards follow those of the last player.
	 */
	public static List<Card> deal(Random rand){
		List<Card> deck = newDeck();
		Collections.shuffle(deck, rand);
		return deck;
	}

	/**
	 * Each player's hand from its hole cards and the five board cards.
	 */
	public static Hand[] hands(List<Card[]> holes, List<Card> board){
		Hand[] hands = new Hand[holes.size()];
		for (int i = 0; i < hands.length; i++)
			hands[i] = new Hand(holes.get(i), board.subList(0, 3).toArray(new Card[3]), board.get(3), board.get(4));
		return hands;
	}

	/**
	 * True if no other hand beats hand i, so every player of a tie wins.
	 */
	public static boolean wins(Hand[] hands, int i){
		for (int j = 0; j < hands.length; j++)
			if (j != i && hands[j].beats(hands[i])) return false;
		return true;
	}

	/**
	 * Estimates each player's chance to win by dealing the board cards not yet shown at random
	 * from the cards nobody holds, trials times.  With the whole board shown it is 1 or 0.
	 */
	public static double[] estimate(List<Card[]> holes, List<Card> shown, int trials, Random rand){
		List<Card> rest = newDeck();
		for (Card[] hole: holes) rest.removeAll(Arrays.asList(hole));
		rest.removeAll(shown);
		double[] probs = new double[holes.size()];
		for (int t = 0; t < trials; t++){
			Collections.shuffle(rest, rand);
			List<Card> board = new ArrayList<Card>(shown);
			board.addAll(rest.subList(0, 5 - shown.size()));
			Hand[] hands = hands(holes, board);
			for (int i = 0; i < hands.length; i++)
				if (wins(hands, i)) probs[i]++;
		}
		for (int i = 0; i < probs.length; i++) probs[i] /= trials;
		return probs;
	}

}
