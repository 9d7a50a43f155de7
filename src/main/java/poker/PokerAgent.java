package poker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PokerAgent {
	
	/**
	 * Keys are the two card texts joined in order, so each order is its own key; 52*51 = 2652
	 * ordered pairs.
	 */
	private Map<String, String> map = new HashMap<String, String>(2652);
	
	// each line: first hole card, second hole card, action
	public PokerAgent(String filename) throws IOException {
		// The reader is closed also when a line fails to parse.
		try (BufferedReader buf = new BufferedReader(new FileReader(filename))){
			String line = buf.readLine();
			// Reading stops at the end of the file or the first empty line.
			while (line != null && line.length() > 0){
				String[] words = line.split(",");
				for (int i = 0; i < words.length; i++) words[i] = words[i].trim().toLowerCase();
				Card c1 = new Card(words[0]), c2 = new Card(words[1]);
				// A later line for the same pair overwrites the earlier action.
				map.put(c1.string+c2.string, words[2]);
				line = buf.readLine();
			}
		}
	}
	
	public String getAction(Card[] hole){
		// Returns null for a pair not listed in the file.
		return map.get(hole[0].string + hole[1].string);
	}
	
	

}
