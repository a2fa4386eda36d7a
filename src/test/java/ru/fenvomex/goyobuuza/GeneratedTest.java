/*
 * Checks generated build constants and resource ids by reflection: BuildConfig must describe a
 * non-debug release build of its own package, and each R inner class must hold distinct ids that
 * all share one type value.
 */
package ru.fenvomex.goyobuuza;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GeneratedTest {

    @Test
    public void buildConfigDescribesReleaseOfThisPackage() {
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals("release", BuildConfig.BUILD_TYPE);
        assertFalse(BuildConfig.DEBUG);
        int code = 0;
        for (String part : BuildConfig.VERSION_NAME.split("\\.")) {
            // Each dotted part becomes two decimal digits, so "1.2.3" gives (1*100+2)*100+3 =
            // 10203.
            code = code * 100 + Integer.parseInt(part);
        }
        assertEquals(code, BuildConfig.VERSION_CODE);
    }

    @Test
    public void resourceIdsAreUniqueAndTypedPerClass() throws Exception {
        Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            // The upper 16 bits hold the 0x7f package byte and the type byte; a class with no
            // fields fails here.
            int typeId = fields[0].getInt(null) >>> 16;
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(0x7f, id >>> 24);
                assertEquals(type + "." + field.getName(), typeId, id >>> 16);
                assertTrue("repeated id " + field.getName(), ids.add(id));
            }
            assertTrue("shared type " + type, types.add(typeId));
        }
        // Exactly six distinct type values must appear across R's inner classes.
        assertEquals(6, types.size());
    }
}
