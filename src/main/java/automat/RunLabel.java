/*
 * A thread that writes a random digit into one label about every 10 ms until it is interrupted.
 */
package automat;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class RunLabel extends Thread {
	private JLabel lb;
	
	public RunLabel(JLabel lb) {
		this.lb = lb;
	}
	
	public void run() {
		while (!isInterrupted()) {
			SwingUtilities.invokeLater(() -> lb.setText((int) (10* Math.random()) + ""));
			// An interrupt during sleep clears the flag, so the catch sets it again to end the
			// loop.
			try {sleep(10);}
			catch (InterruptedException e) {this.interrupt();}
		}
	}
}
