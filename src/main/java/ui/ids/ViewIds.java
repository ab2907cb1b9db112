/*
 * Holds twenty-six public static int view identifiers, viewIdA through viewIdZ.
 */
package ui.ids;

public abstract class ViewIds {
	/**
	 * The fields are not final, so any code can reassign them. Their values rise in declaration
	 * order from viewIdA to viewIdZ.
	 */
	public static int viewIdA = 2131361883;
	public static int viewIdB = 2131361910;
	public static int viewIdC = 2131361948;
	public static int viewIdD = 2131361958;
	public static int viewIdE = 2131362011;
	public static int viewIdF = 2131362116;
	public static int viewIdG = 2131362123;
	public static int viewIdH = 2131362158;
	public static int viewIdI = 2131362177;
	public static int viewIdJ = 2131362277;
	public static int viewIdK = 2131362299;
	public static int viewIdL = 2131362346;
	public static int viewIdM = 2131362351;
	public static int viewIdN = 2131362355;
	public static int viewIdO = 2131362366;
	public static int viewIdP = 2131362390;
	public static int viewIdQ = 2131362408;
	public static int viewIdR = 2131362459;
	public static int viewIdS = 2131362460;
	public static int viewIdT = 2131362465;
	public static int viewIdU = 2131362467;
	public static int viewIdV = 2131362495;
	public static int viewIdW = 2131362507;
	public static int viewIdX = 2131362510;
	public static int viewIdY = 2131362544;
	public static int viewIdZ = 2131362575;
}
