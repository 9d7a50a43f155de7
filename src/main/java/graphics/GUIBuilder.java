package graphics;

import java.util.Stack;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Class to simplify and enhance the appearance of construction a Swing GUI.
 * For example the following code constructs a small GUI using no GUIBuilder.
 * <br><br>
 * <pre>
 * {@code 
 * JPanel content = new JPanel();
 * JButton b1 = new JButton("Hello, this is button 1!");
 * JTabbedPane tabs = new JTabbedPane();
 * content.add(b1);
 * content.add(tabs);
 * JPanel tab1 = new JPanel();
 * JPanel tab2 = new JPanel();
 * tabs.addTab("Tab 1", tab1);
 * tabs.addTab("Tab 2", tab2);
 * JLabel tab1Lbl = new JLabel("Tab 1 Here");
 * JLabel tab2Lbl = new JLabel("Tab 2 Here");
 * tab1.add(tab1Lbl);
 * tab2.add(tab2Lbl); 
 * 			}
 * </pre>
 * <br>
 * The same GUI would be written using a GUIBuilder as follows:
 * <br>
 * <pre>
 * {@code
 * JPanel content = new JPanel();
 * JPanel tab1 = new JPanel();
 * JPanel tab2 = new JPanel();
 * new GUIBuilder(tab1).add(new JLabel("Tab 1 Here"));
 * new GUIBuilder(tab2).add(new JLabel("Tab 2 Here"));
 * GUIBuilder b = new GUIBuilder(content);
 * b.add(new JButton("Hello, this is button 1!"))
 *  .push(new JTabbedPane())
 *  	.tab("Tab 1", tab1)
 *  	.tab("Tab 2", tab2)
 *  	.pop();
 *  			}
 * </pre>
 * Notice that the code becomes cleaner, easier to read and write, and more reflective of the actual 
 * structure of the code.
 * <br><br>
 * Subclasses can add additional helper methods and header methods to make adding components simpler.
 *
 */
public class GUIBuilder {
	
	private JComponent content;
	/**
	 * The bottom of the stack is always content, and the top is where add, push and tab put
	 * components. Popping content as well leaves the stack empty, and any later call then throws
	 * EmptyStackException.
	 */
	private Stack<JComponent> stack;
	
	/**
	 * Constructs a new <code>GUIBuilder</code>.
	 * @param content the <code>JComponent</code> onto which other components will be added
	 */
	public GUIBuilder(JComponent content){
		this.content = content;
		stack = new Stack<JComponent>();
		stack.push(content);
	}
	
	/**
	 * The most basic method for adding a <code>JComponent</code> to the <code>GUIBuilder</code>.
	 * This method adds the <code>JComponent</code> to the topmost <code>JComponent</code> on the
	 * internal stack, and then places the component on the top of the stack.
	 * @param cont the <code>JComponent</code> to add to the top <code>JComponent</code> on the stack
	 * @return this, with <code>cont</code> added as the top component on the stack
	 */
	public GUIBuilder push(JComponent cont){
		// cont is added first, so it becomes a child of the current top. It is then pushed and
		// becomes the target of later calls.
		stack.peek().add(cont);
		stack.push(cont);
		return this;
	}
	
	/**
	 * Same as {@link #push(JComponent)}, only the added component goes at index <code>index</code> in
	 * the top <code>JComponent</code> container on the stack.
	 * @param cont the <code>JComponent</code> to add and push onto the stack
	 * @param index the index at which to add the component to the top <code>JComponent</code> on the stack
	 * @return this, with <code>cont</code> added as the top component on the stack
	 */
	public GUIBuilder push(JComponent cont, int index){
		// index follows Container.add, which throws IllegalArgumentException when the index is out
		// of range.
		stack.peek().add(cont, index);
		stack.push(cont);
		return this;
	}
	
	/**
	 * Same as {@link #push(JComponent)}, only the added component is added to the top <code>JComponent</code>
	 * on the stack with constraints <code>constraints</code>. For example, this is useful when working
	 * on a <code>JComponent</code> that uses a {@link java.awt.BorderLayout}.
	 * @param cont the <code>JComponent</code> to add and push onto the stack
	 * @param constraints the layout constraints to be used when adding this component to the stack
	 * @return this, with <code>cont</code> added as the top component on the stack
	 */
	public GUIBuilder push(JComponent cont, Object constraints){
		// constraints are handed to the top container's layout manager.
		stack.peek().add(cont, constraints);
		stack.push(cont);
		return this;
	}

	/**
	 * Same as {@link #push(JComponent)} only the added component is <b><u>not</u></b> pushed 
	 * onto the stack.
	 * @param comp the <code>JComponent</code> to add to the top <code>JComponent</code> on the stack
	 * @return this
	 */
	public GUIBuilder add(JComponent comp){
		// comp never becomes a target, so later calls still go to the current top.
		stack.peek().add(comp);
	    return this;
	}
	
	/**
	 * Same as {@link #add(JComponent)}, only the component is added at index <code>index</code> in
	 * the top <code>JComponent</code> container on the stack.
	 * @param comp the <code>JComponent</code> to add to the top <code>JComponent</code> on the stack
	 * @param index the index at which to add the component to the top <code>JComponent</code> on the stack
	 * @return this
	 */
	public GUIBuilder add(JComponent comp, int index) {
		stack.peek().add(comp, index);
		return this;
	}
	
	/**
	 * Same as {@link #add(JComponent)}, only the component is added with constraints <code>constraints</code>.
	 * For example, this is useful when working on a <code>JComponent</code> that uses a 
	 * {@link java.awt.BorderLayout}.
	 * @param comp the <code>JComponent</code> to add to the top <code>JComponent</code> on the stack
	 * @param constraints the layout constraints to be used when adding this component to the stack
	 * @return this
	 */
	public GUIBuilder add(JComponent comp, Object constraints) {
		stack.peek().add(comp, constraints);
		return this;
	}
	
	/**
	 * Adds a <code>JComponent</code> as a new tab of the top <code>JComponent</code> on the stack,
	 * with tab label <code>title</code>. Like {@link #add(JComponent)}, <code>comp</code> is
	 * not pushed onto the stack.
	 * <br><br><b><u>NOTE:</u></b> This method should only be invoked when the top <code>JComponent</code>
	 * on the stack is a <code>JTabbedPane</code>.
	 * @param title the label for the tab to be added to the top <code>JTabbedPane</code> on the stack
	 * @param comp the <code>JComponent</code> to be added to the top <code>JTabbedPane</code> on the stack
	 * @return this
	 */
	public GUIBuilder tab(String title, JComponent comp){
		((JTabbedPane) stack.peek()).addTab(title, comp);
		return this;
	}
	
	/**
	 * Pops the top <code>JComponent</code> off of the stack of <code>JComponent</code>s.
	 * @return this
	 */
	public GUIBuilder pop(){
		stack.pop();
		return this;
	}
	
	/**
	 * Returns the <code>JComponent</code> onto which <code>GUIBuilder</code> adds components.
	 * @return the <code>JComponent</code> used by this <code>GUIBuilder</code>
	 */
	public JComponent getContent(){
		// This is always the root that was passed in, whatever the state of the stack.
		return content;
	}
	
}
