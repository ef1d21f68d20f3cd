/*
 * Represents one grid cell with a single shared instance per position, built once in a static
 * table, so equal positions are the same object and compare with ==.
 */
package com.brateria.android.common.widget;

/**
 * 手势密码九宫格中的一个点，行列取值 [0,2]。每个位置只有一个实例，相同位置的点相等。
 */
public class PatternCell {

	private static final PatternCell[][] CELLS = new PatternCell[3][3];

	static {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				CELLS[row][column] = new PatternCell(row, column);
			}
		}
	}

	private final int row;

	private final int column;

	private PatternCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	/**
	 * @return 指定行列的点
	 */
	public static PatternCell of(int row, int column) {
		// Rows or columns outside 0..2 are rejected with IllegalArgumentException before the table
		// is indexed.
		if (row < 0 || row > 2 || column < 0 || column > 2) {
			throw new IllegalArgumentException("row and column must be in range 0-2");
		}
		return CELLS[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return "(row=" + row + ",clmn=" + column + ")";
	}
}
