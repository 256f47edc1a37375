/*
 * Exposes XxTea decryption with Base64 output. decryptFileToBase64 reads a whole file, decrypts it
 * and returns Base64 text. roundTrip decrypts a byte array, Base64-encodes and decodes it, and
 * returns the bytes as a UTF-8 string. Both use the static xxTea that the constructor sets, so an
 * instance must be created before either call, and both print errors and return null.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class XxTeaHelper {

    public static XxTeaHelper INSTANCE;
    /**
     * The field is static, so it is shared by all instances and replaced on every constructor
     * call.
     */
    public static XxTea xxTea;

    public XxTeaHelper() {
        xxTea = new XxTea();
    }


    public final String decryptFileToBase64(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String s = null;
        try {
            FileInputStream fileInputStream = null;
            byte[] buffer = null;
            try {
                fileInputStream = new FileInputStream(file);
                // available() is taken as the file length, and the buffer is filled with one read
                // call.
                int length = fileInputStream.available();

                try {
                    buffer = new byte[length];
                    fileInputStream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    buffer = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                buffer = null;
            } finally {
                if (fileInputStream != null) fileInputStream.close();
            }

            // A failed read leaves buffer null, and this check then throws, which the outer catch
            // turns into a null result.
            Intrinsics.checkNotNull(buffer);
            Intrinsics.checkNotNull(xxTea);
            byte[] resultData = xxTea.decrypt(buffer);
            Intrinsics.checkNotNullExpressionValue(resultData, "xxTea !!.process(srcData)");
            // Base64.DEFAULT inserts line breaks in the output.
            s = Base64.encodeToString(resultData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;

    }

    public final String roundTrip(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");


        try {
            Intrinsics.checkNotNull(xxTea);
            byte[] resultData = xxTea.decrypt(byteArray);
            Intrinsics.checkNotNullExpressionValue(resultData, "xxTea !!.process(byteArray)");
            String encodeStr = Base64.encodeToString(resultData, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(encodeStr, "encodeStr");
            byte[] encodedArray = encodeStr.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(encodedArray, "(this as java.lang.String).getBytes(charset)");
            // Decoding the encoded text gives back resultData, so the returned string is the
            // decrypted bytes read as UTF-8.
            byte[] decodedArray = Base64.decode(encodedArray, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(decodedArray, "Base64.decode(encodeStr.\u2026eArray(), Base64.DEFAULT)");
            return new String(decodedArray, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
