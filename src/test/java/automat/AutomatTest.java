/*
 * Tests a window with three digit labels, each driven by its own start/stop button. open builds
 * the window and collects labels and buttons in content-pane order, which the tests take as green,
 * yellow and red. Tests click buttons and poll label text. Running reels are counted as live
 * RunLabel threads, and after each test every running reel is stopped and those threads are
 * awaited.
 */
package automat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class AutomatTest {

	/**
	 * Keeps every opened window so close can dispose all of them, including the three windows
	 * startSpinsOnlyItsReel opens.
	 */
	private final List<Automat> windows = new ArrayList<>();
	private final List<JLabel> labels = new ArrayList<>();
	private final List<JButton> buttons = new ArrayList<>();

	/** Opens the window as main does and takes its reels and buttons, green, yellow and red. */
	private Automat open() {
		Automat automat = new Automat();
		automat.setVisible(true);
		windows.add(automat);
		// Cleared so the lists refer only to the latest window.
		labels.clear();
		buttons.clear();
		for (Component c : automat.getContentPane().getComponents()) {
			if (c instanceof JLabel) labels.add((JLabel) c);
			if (c instanceof JButton) buttons.add((JButton) c);
		}
		return automat;
	}

	@After
	public void close() throws InterruptedException {
		for (Automat automat : windows) {
			for (Component c : automat.getContentPane().getComponents()) {
				// Only buttons reading "stop" are clicked, since clicking a "start" button would
				// start a reel instead.
				if (c instanceof JButton && ((JButton) c).getText().equals("stop")) ((JButton) c).doClick();
			}
			automat.dispose();
		}
		// Waits for the stopped threads to end so the next test's thread count starts from zero.
		waitFor(() -> spinningReels() == 0);
	}

	private static long spinningReels() {
		// Counts threads across the whole JVM, so any other live RunLabel thread is counted too.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof RunLabel && t.isAlive()).count();
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 5 ms for up to 10 s; the sleep runs only after a failed check.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(5)) {
			if (System.currentTimeMillis() > end) fail("timed out");
		}
	}

	/** Waits until the reel has shown two different digits, and only digits. */
	private static void assertSpins(JLabel reel) throws InterruptedException {
		Set<String> seen = new HashSet<>();
		waitFor(() -> {
			String text = reel.getText();
			// Fails at once on any text that is not a single digit.
			assertTrue(text, text.matches("[0-9]"));
			seen.add(text);
			// Two distinct digits show the text is changing, and a reel that never changes times
			// out.
			return seen.size() > 1;
		});
	}

	@Test
	public void windowOpensWithThreeReelsAtZero() {
		assertEquals("Automat", open().getTitle());
		Color[] colors = { Color.GREEN, Color.YELLOW, Color.RED };
		assertEquals(3, labels.size());
		assertEquals(3, buttons.size());
		for (int i = 0; i < 3; i++) {
			assertEquals("0", labels.get(i).getText());
			assertEquals(colors[i], labels.get(i).getBackground());
			assertEquals("start", buttons.get(i).getText());
		}
	}

	@Test
	public void startSpinsOnlyItsReel() throws InterruptedException {
		for (int i = 0; i < 3; i++) {
			open();
			AtomicBoolean offEventThread = new AtomicBoolean();
			// Flags any text change made off the event dispatch thread.
			labels.get(i).addPropertyChangeListener("text", e -> {
				if (!SwingUtilities.isEventDispatchThread()) offEventThread.set(true);
			});
			buttons.get(i).doClick();
			assertEquals("stop", buttons.get(i).getText());
			assertSpins(labels.get(i));
			assertFalse("reel set off the event thread", offEventThread.get());
			for (int j = 0; j < 3; j++) {
				if (j == i) continue;
				assertEquals("0", labels.get(j).getText());
				assertEquals("start", buttons.get(j).getText());
			}
		}
	}

	@Test
	public void stopHoldsItsReelAndStartSpinsItAgain() throws Exception {
		open();
		for (JButton button : buttons) button.doClick();
		for (int i = 0; i < 3; i++) {
			buttons.get(i).doClick();
			assertEquals("start", buttons.get(i).getText());
			// After one of the three reels stops, two threads remain.
			waitFor(() -> spinningReels() == 2);
			// Flushes queued event-thread work so a digit update posted before the stop lands
			// before the digit is read.
			SwingUtilities.invokeAndWait(() -> {});
			String digit = labels.get(i).getText();
			for (int j = 0; j < 3; j++) {
				if (j != i) assertSpins(labels.get(j));
			}
			// The stopped reel must still show the same digit after 100 ms.
			Thread.sleep(100);
			assertEquals(digit, labels.get(i).getText());

			buttons.get(i).doClick();
			assertEquals("stop", buttons.get(i).getText());
			assertSpins(labels.get(i));
		}
	}
}
