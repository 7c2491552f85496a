/*
 * Tests the toolkit on screens built inside each test rather than on the program's menus.
 * Positions that painting can change are read under the EventDispatcher lock. A blocking modal
 * call runs on its own thread while the test presses keys from the main one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import static unnamed.Emulator.*;

/**
 * The toolkit rules the menus rest on: focus order and wrap, scrolling into view and by steps,
 * text wrapping, and the modal form returning the command that closed it.
 */
public class ToolkitTest
{
	private static void press(int... codes) throws Exception
	{
		keys(codes);
	}

	/** Read under the event lock, which painting holds while it lays the screen out again. */
	private static void assertInView(BaseScreen screen, Component c)
	{
		synchronized (EventDispatcher.getInstance())
		{
			// Subtracting the scroll offset turns the layout Y into a screen position, which must
			// lie wholly within the layout height.
			int top = c.getAbsoluteY() - screen.getScrollPosition();
			assertTrue(c + " at " + top, top >= 0 && top + c.getHeight() <= screen.getLayoutHeight());
		}
	}

	@Test
	public void focusMovesInOrderWrapsAndScrollsIntoView() throws Exception
	{
		start();
		BaseScreen screen = new BaseScreen();
		screen.addComponent(new Label("title"));
		Container column = new Container(new BoxLayout(2));
		ButtonItem[] buttons = new ButtonItem[20];
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i] = new ButtonItem("button " + i);
			buttons[i].setPreferredHeight(40);
			column.addComponent(buttons[i]);
			// Focus must skip each unfocusable label, and twenty 40 px buttons overflow the
			// screen.
			column.addComponent(new Label("not focusable"));
		}
		screen.addComponent(column);
		screen.show();
		assertTrue(buttons[0].isFocused());
		assertEquals(0, screen.getScrollPosition());
		press(DOWN);
		assertTrue(buttons[1].isFocused());
		assertFalse(buttons[0].isFocused());
		// Up returns to button 0, then wraps to button 19, which must be scrolled into view.
		press(UP, UP);
		assertTrue(buttons[19].isFocused());
		assertInView(screen, buttons[19]);
		for (int i = 18; i >= 2; i--)
		{
			press(UP);
			assertTrue(buttons[i].isFocused());
			assertInView(screen, buttons[i]);
		}
		// From button 2, three Ups go to 1, then 0, then wrap to 19.
		press(UP, UP, UP);
		assertTrue(buttons[19].isFocused());
		press(DOWN);
		assertTrue(buttons[0].isFocused());
		assertInView(screen, buttons[0]);
	}

	@Test
	public void textWrapsToWidthAndScreenWithoutFocusScrollsInSteps() throws Exception
	{
		start();
		Font font = Font.getDefaultFont();
		// This width fits "aaa bbb" but not "aaa bbb ccc", so "ccc" starts a second line.
		int width = font.stringWidth("aaa bbb c");
		assertEquals(Arrays.asList("aaa bbb", "ccc"), TextBox.wrap("aaa bbb ccc", font, width));
		assertEquals(Arrays.asList("aaa", "", "bbb ccc"), TextBox.wrap("aaa\n\nbbb ccc", font, 2 * width));
		String word = "wwwwwwwwww";
		// A word wider than the limit is cut at it, so 22 letters at a 10-letter width give 10, 10
		// and 2.
		assertEquals(Arrays.asList(word, word, "ww"), TextBox.wrap(word + word + "ww", font, font.stringWidth(word)));

		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 600; i++)
			text.append("word").append(i).append(' ');
		BaseScreen screen = new BaseScreen();
		TextBox box = new TextBox(text.toString());
		screen.addComponent(box);
		screen.show();
		int end;
		synchronized (EventDispatcher.getInstance())
		{
			Vector wrapped = TextBox.wrap(box.getText(), font, box.getWidth());
			for (int i = 0; i < wrapped.size(); i++)
				assertTrue(font.stringWidth(((String) wrapped.elementAt(i)).trim()) <= box.getWidth());
			assertEquals(wrapped.size() * font.getHeight(), box.getHeight());
			// This is the farthest scroll position: the box height minus the visible height.
			end = box.getHeight() - screen.getLayoutHeight();
		}
		assertTrue(end > 0);
		press(DOWN);
		int step = screen.getScrollPosition();
		assertTrue(step > 0);
		// With nothing focusable, each Down scrolls one step. Pressing end / step + 2 times
		// overshoots, so equality with end shows that scrolling stops at the end.
		for (int i = 0; i < end / step + 2; i++)
			press(DOWN);
		assertEquals(end, screen.getScrollPosition());
		press(UP);
		assertEquals(end - step, screen.getScrollPosition());
	}

	@Test
	public void modalFormReturnsTheCommandThatClosedIt() throws Exception
	{
		BaseScreen under = start();
		under.show();
		Form form = new Form();
		form.addComponent(new Label("question"));
		// as ComboBox's popup: Ok on the left soft key, Cancel as the back command on the right
		form.addCommand(form.getToolbar().getOkCommand());
		Command cancel = form.getToolbar().getCancelCommand();
		form.setBackCommand(cancel);
		Command[] closing = new Command[1];
		// showPacked blocks until the form closes, so it runs on its own thread, and the
		// one-element array carries its result out of the lambda.
		Thread shower = new Thread(() -> closing[0] = form.showPacked("Center", true));
		shower.start();
		assertSame(form, waitFor(Form.class, 2000));
		// The right soft key fires the back command, which is Cancel.
		press(SOFT_RIGHT);
		shower.join(2000);
		assertFalse(shower.isAlive());
		assertSame(cancel, closing[0]);
		assertSame(under, current());
	}
}
