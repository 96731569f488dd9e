/*
 * Toggle handler for one button, using the button's text as its state. On "start" it launches a
 * new RunLabel on the label; otherwise it interrupts that thread, so the label keeps its last
 * digit.
 */
package automat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class TastenAbhoerer implements ActionListener {
	
	private JLabel lb;
	private JButton bt;
	private Thread r;
	
	public TastenAbhoerer(JLabel lb, JButton bt) {
		super();
		this.lb = lb;
		this.bt = bt;
	}
	public void actionPerformed(ActionEvent ae) {
		if (bt.getText().equals("start")) {
			r = new RunLabel(lb);
			r.start();
			bt.setText("stop");
		}
		else {
			r.interrupt();
			bt.setText("start");
		}
	}
}
