package cn.telratra.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipStringCodecTest {
    @Test
    public void compressThenDecompressGivesTheTextBack() {
        String text = "{\"imei\":\"000\",\"apps\":[\"a\",\"b\"]}";
        String packed = ZipStringCodec.compress(text);
        assertEquals(text, ZipStringCodec.decompress(packed));
        assertNull(ZipStringCodec.compress(null));
    }
}
