/*
 * Builds the tree from GUIBuilder's own usage example and checks where each component ends up.
 * push makes the tabbed pane the target of the calls after it, tab adds a titled tab, and pop
 * returns to content, so the label added after pop becomes content's third child.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class GUIBuilderTest {

	@Test
	public void theJavadocExampleBuildsItsTree() {
		JPanel content = new JPanel();
		JPanel tab1 = new JPanel();
		JPanel tab2 = new JPanel();
		new GUIBuilder(tab1).add(new JLabel("Tab 1 Here"));
		new GUIBuilder(tab2).add(new JLabel("Tab 2 Here"));
		GUIBuilder b = new GUIBuilder(content);
		JTabbedPane tabs = new JTabbedPane();
		// Indentation mirrors the builder's stack: tab calls go to tabs until pop.
		b.add(new JButton("Hello, this is button 1!"))
			.push(tabs)
				.tab("Tab 1", tab1)
				.tab("Tab 2", tab2)
				.pop()
			.add(new JLabel("after pop"));

		assertSame(content, b.getContent());
		assertEquals(3, content.getComponentCount());
		assertEquals("Hello, this is button 1!", ((JButton) content.getComponent(0)).getText());
		assertSame(tabs, content.getComponent(1));
		assertEquals("after pop", ((JLabel) content.getComponent(2)).getText());	// pop went back to content
		assertEquals(2, tabs.getTabCount());
		assertEquals("Tab 2", tabs.getTitleAt(1));
		assertSame(tab1, tabs.getComponentAt(0));
		assertEquals("Tab 1 Here", ((JLabel) tab1.getComponent(0)).getText());
	}
}
