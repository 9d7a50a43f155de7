package graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;

/** 
 * A <i>button</i> is a {@link Frame} that draws
 * itself as a {@link Rectangle} with {@link Text} inside it.
 * 
 */
public class Button extends Frame
{
	public static void main(String[] args)
	{
		WindowFrame frame = new WindowFrame("Button Test", 600, 400, true);
		frame.setCoords(new Point(0, 0), new Point(1, 1));
		
		Button b = new Button(new Point(.3, .6), new Point(.7, .7),
			"Test Button");
		
		b.setAxes(true);
		b.draw(frame);
	}
	
	public static final Config DEFAULTS = new Config();
	
	private Rectangle rect;
	private Text text;
	
	/** Creates a button with the corresponding {@code text}
	 * that spans the rectangular region starting at the lower-left
	 * corner {@code p1} to the upper-right corner {@code p2}.  It
	 * adopts the {@link #DEFAULTS}.
	 * 
	 * @param p1 - the lower-left corner
	 * @param p2 - the upper-right corner
	 * @param text - the text to render in the button
	 */
	public Button(Point p1, Point p2, String text)
	{
		this(DEFAULTS, p1, p2, text);
	}
	
	protected Button(Config D, Point p1, Point p2, String text)
	{
		// The button's inner coordinates run from (0, 0) to (1, 1), so the child rectangle fills
		// the whole button and the text sits at its center.
		super(DEFAULTS.overrideWith(D), p1, p2,
			new Point(0, 0), new Point(1, 1));
		
		rect = new Rectangle(new Point(0, 0), new Point(1, 1)).draw(this);
		this.text = new Text(new Point(.5, .5), text).draw(this);
		
		setFilled(false).setOutlined(false);
		setChildrenBlockMouse(false);
	}
	
	public Text getText() { return text; }
	
	/** A flag to tell whether the button is pressed or not. */
	boolean pressed = false;
	
	/* override */ protected void onMouseEntered(MouseEvent e, Point p, boolean isDragged)
	{
		rect.setFill(Color.LIGHT_GRAY);
		// Entering while dragging counts as a press, so releasing inside the button still fires
		// onButton.
		if (isDragged)
		{
			pressed = true;
			rect.setOutlineWidth(2);
			text.setFont(text.getFont().deriveFont(Font.BOLD));
		}
	}
	
	/* override */ protected void onMouseExited(MouseEvent e, Point p, boolean isDragged)
	{
		// Leaving clears pressed, so a release outside the button never fires onButton.
		pressed = false;
		rect.setOutlineWidth(1);
		text.setFont(text.getFont().deriveFont(Font.PLAIN));
		rect.setFill(Color.WHITE);
	}

	/* override */ protected void onMousePressed(MouseEvent e, Point p)
	{
		pressed = true;
		rect.setOutlineWidth(2);
		text.setFont(text.getFont().deriveFont(Font.BOLD));
	}
	
	/* override */ protected void onMouseReleased(MouseEvent e, Point p)
	{
		// onButton fires only if a press began or was resumed inside the button.
		if (pressed)
		{
			onButton();
			pressed = false;
		}

		rect.setOutlineWidth(1);
		text.setFont(text.getFont().deriveFont(Font.PLAIN));
	}
	
	/** The method that is called when the button is pressed. */
	protected void onButton() { }
}
