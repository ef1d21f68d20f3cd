package com.brateria.android.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.brateria.android.util.codec.PatternEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The rules the gesture password rests on: a drawn pattern is stored as
 * PatternEncoder.encode(patternToString(..)) and later compared the same way, and the first choice
 * survives the saved state as a string.
 */
@RunWith(RobolectricTestRunner.class)
public class LockPatternTest {

	@Test
	public void patternSurvivesStringRoundTripInOrder() {
		List<PatternCell> pattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1),
				PatternCell.of(2, 2), PatternCell.of(2, 1), PatternCell.of(0, 2));

		String string = LockPatternView.patternToString(pattern);

		assertEquals(pattern, LockPatternView.stringToPattern(string));
		// Order counts: the same cells in another order are another pattern.
		List<PatternCell> reversed = Arrays.asList(PatternCell.of(0, 2), PatternCell.of(2, 1),
				PatternCell.of(2, 2), PatternCell.of(1, 1), PatternCell.of(0, 0));
		assertNotEquals(string, LockPatternView.patternToString(reversed));
	}

	@Test
	public void encodeIsStableAndTellsPatternsApart() {
		String first = LockPatternView.patternToString(Arrays.asList(PatternCell.of(0, 0),
				PatternCell.of(0, 1), PatternCell.of(0, 2), PatternCell.of(1, 2)));
		String second = LockPatternView.patternToString(Arrays.asList(PatternCell.of(0, 0),
				PatternCell.of(0, 1), PatternCell.of(0, 2), PatternCell.of(1, 1)));

		assertEquals(PatternEncoder.encode(first), PatternEncoder.encode(new String(first)));
		assertNotEquals(PatternEncoder.encode(first), PatternEncoder.encode(second));
		assertNotEquals(first, PatternEncoder.encode(first));
	}
}
