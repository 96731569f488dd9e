/*
 * Builds a fixed-size window with three colored digit labels in a row, each with a start button
 * below it. Each button gets its own TastenAbhoerer bound to the label above it, so the three
 * columns start and stop independently. The order of the add calls in the constructor matters,
 * because each button getter reads its label's field directly.
 */
package automat;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Automat extends JFrame {

	private JLabel lbGruen;
	private JLabel lbGelb;
	private JButton btGruen;
	private JLabel lbRot;
	private JButton btGelb;
	private JButton btRot;
	RunLabel rl1, rl2, rl3;
	

	public Automat() {
		setTitle("Automat");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, each component is placed by its setBounds. The 88-pixel squares
		// sit at x 0, 98 and 196, which leaves 10-pixel gaps, and the buttons sit at y 99 below
		// the labels.
		getContentPane().setLayout(null);
		setSize(300, 250);
		getContentPane().add(getLbGruen());
		getContentPane().add(getLbGelb());
		// getBtGruen passes the lbGruen field as it stands, so getLbGruen must run first or the
		// listener would hold null; the same holds for the yellow and red pairs.
		getContentPane().add(getBtGruen());
		getContentPane().add(getLbRot());
		getContentPane().add(getBtGelb());
		getContentPane().add(getBtRot());
	}
	

	public static void main(String[] args) {
		new Automat().setVisible(true);

	}

	private JLabel getLbGruen() {
		if (lbGruen == null) {
			lbGruen = new JLabel("0");
			lbGruen.setOpaque(true);
			lbGruen.setEnabled(false);
			lbGruen.setHorizontalAlignment(SwingConstants.CENTER);
			lbGruen.setBackground(Color.GREEN);
			lbGruen.setFont(new Font("Tahoma", Font.PLAIN, 70));
			lbGruen.setBounds(0, 0, 88, 88);
		}
		return lbGruen;
	}

	private JLabel getLbGelb() {
		if (lbGelb == null) {
			lbGelb = new JLabel("0");
			lbGelb.setOpaque(true);
			lbGelb.setBackground(Color.YELLOW);
			lbGelb.setHorizontalAlignment(SwingConstants.CENTER);
			lbGelb.setEnabled(false);
			lbGelb.setFont(new Font("Tahoma", Font.PLAIN, 70));
			lbGelb.setBounds(98, 0, 88, 88);
		}
		return lbGelb;
	}

	private JButton getBtGruen() {
		if (btGruen == null) {
			btGruen = new JButton("start");
			// btGruen is already assigned here, so the listener gets the real button, whose text
			// it reads and switches.
			btGruen.addActionListener(new TastenAbhoerer(lbGruen, btGruen));
			btGruen.setFont(new Font("Tahoma", Font.PLAIN, 25));
			btGruen.setBackground(Color.GREEN);
			btGruen.setBounds(0, 99, 88, 88);
		}
		return btGruen;
	}

	private JLabel getLbRot() {
		if (lbRot == null) {
			lbRot = new JLabel("0");
			lbRot.setOpaque(true);
			lbRot.setHorizontalAlignment(SwingConstants.CENTER);
			lbRot.setFont(new Font("Tahoma", Font.PLAIN, 70));
			lbRot.setEnabled(false);
			lbRot.setBackground(Color.RED);
			lbRot.setBounds(196, 0, 88, 88);
		}
		return lbRot;
	}

	private JButton getBtGelb() {
		if (btGelb == null) {
			btGelb = new JButton("start");
			btGelb.addActionListener(new TastenAbhoerer(lbGelb, btGelb));
			btGelb.setFont(new Font("Tahoma", Font.PLAIN, 25));
			btGelb.setBackground(Color.YELLOW);
			btGelb.setBounds(98, 99, 88, 88);
		}
		return btGelb;
	}

	private JButton getBtRot() {
		if (btRot == null) {
			btRot = new JButton("start");
			btRot.addActionListener(new TastenAbhoerer(lbRot, btRot));
			btRot.setFont(new Font("Tahoma", Font.PLAIN, 25));
			btRot.setBackground(Color.RED);
			btRot.setBounds(196, 99, 88, 88);
		}
		return btRot;
	}
}
