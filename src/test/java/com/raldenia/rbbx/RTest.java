/*
 * Robolectric tests that check each public field of the generated raw and drawable id classes
 * against the app's resources. Both tests first call resolve, which asserts each field's name
 * round-trips through its id and that no id exists past the largest, then load every resource.
 */
package com.raldenia.rbbx;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	@Test
	public void everyRawIdOpensItsOwnFile() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Field field : resolve(res, R.raw.class, "raw")) {
			// Each raw file must yield at least one byte, since read returns -1 at end of stream
			// and an empty file fails.
			try (InputStream in = res.openRawResource(field.getInt(null))) {
				assertTrue(in.read() >= 0);
			}
		}
	}

	@Test
	public void everyDrawableIdGivesItsOwnDrawable() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Field field : resolve(res, R.drawable.class, "drawable")) {
			assertNotNull(res.getDrawable(field.getInt(null), null));
		}
	}

	/** Each id names its own field in the app's package; no id follows the last. */
	private static Field[] resolve(Resources res, Class<?> type, String typeName) throws Exception {
		Field[] fields = type.getFields();
		// With no fields, last stays 0 and the check below probes id 1.
		int last = 0;
		for (Field field : fields) {
			int id = field.getInt(null);
			assertEquals("com.raldenia.rbbx:" + typeName + "/" + field.getName(), res.getResourceName(id));
			last = Math.max(last, id);
		}
		// If the largest id is 0x7f0e0003, this probes 0x7f0e0004.
		int next = last + 1;
		assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(next));
		return fields;
	}
}
