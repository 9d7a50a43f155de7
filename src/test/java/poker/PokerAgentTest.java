/*
 * Tests that PokerAgent reads a comma-separated table mapping an ordered pair of hole cards to an
 * action, and answers lookups from it.
 */
package poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class PokerAgentTest {

	/**
	 * Keeps the two cards in the order given, since the table is looked up by ordered pair.
	 */
	static Card[] hole(String c1, String c2) {
		return new Card[] {new Card(c1), new Card(c2)};
	}

	@Test
	public void readsActionsUpToTheFirstEmptyLine() throws IOException {
		File file = File.createTempFile("actions", ".csv");
		file.deleteOnExit();
		// The second row's expected result shows cards and action are trimmed and lower-cased on
		// reading; the empty line ends the table, so the last row is never loaded.
		Files.writeString(file.toPath(), "ha,hk,raise\nc7, D2 ,FOLD\n\ns2,s3,call\n");
		PokerAgent agent = new PokerAgent(file.getPath());
		// Passes only if h14 is read as the same card the file writes as ha.
		assertEquals("raise", agent.getAction(hole("h14", "hk")));
		assertEquals("fold", agent.getAction(hole("c7", "d2")));
		assertNull(agent.getAction(hole("hk", "ha")));		// the other order is not listed
		assertNull(agent.getAction(hole("s2", "s3")));		// after the empty line
	}

	@Test
	public void theShippedFileFollowsItsRule() throws IOException {
		// The relative path is resolved from the working directory, so the test must run from the
		// project root.
		PokerAgent agent = new PokerAgent("src/main/resources/poker/actions.csv");
		assertEquals("raise", agent.getAction(hole("c7", "d7")));
		assertEquals("raise", agent.getAction(hole("s10", "d1")));
		assertEquals("call", agent.getAction(hole("h2", "h9")));
		assertEquals("call", agent.getAction(hole("ca", "d3")));
		assertEquals("fold", agent.getAction(hole("ck", "d9")));
	}
}
