/*
 * Turns a bundled encrypted bin asset into extracted files on disk, and maps game URLs to local
 * directory paths. decodeBinFile reads the whole asset, decrypts it through the shared XxTeaHelper
 * and then unzips the result entry by entry under a target directory. For unforced runs that
 * directory is preloadPath plus toLocalPath applied to SdkParams.resolveGameUrl(). The finished
 * flag is written only after every entry has been extracted. Checked exceptions escape through
 * sneakyThrow, while decryption and extraction failures are logged and leave the flag unset.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DecodeUtil {
    /* Directory part of the URL, turned into a local relative path. */
    public static final String toLocalPath(String urlString) {
        // Throws at once for a null argument, before any string work.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlString, "urlString");
        // The + 1 keeps the cut-point slash in the substring. If the helper returns -1, the
        // substring is empty.
        String substring = urlString.substring(0, kotlin.text.StringsKt.lastIndexOf(urlString, '/', kotlin.text.StringsKt.getLastIndex(urlString), false) + 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        // The first "://" becomes a single slash so the URL can serve as a relative path, and
        // colons are then mapped to "#0A".
        return com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.replace(new kotlin.text.Regex("://").replaceFirst(substring, "/"), ":", "#0A", false, 4);
    }

    /**
     * Decodes the asset game/<binFileName>.bin and unzips it under the preload path. An unforced
     * run that finishes is recorded in the "decode_bin" preferences and is not repeated.
     */
    public static final void decodeBinFile(Activity activity, String preloadPath, String binFileName, boolean force) {
        try {
            byte[] byteArray;
            String unzipPath;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "mActivity");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preloadPath, "mPreloadPath");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binFileName, "binFileName");
            AppLog.log("DecodeUtil", "开始处理bin文件：" + binFileName);
            // The same preferences name and key are used again at the end to store the flag, so
            // both places must agree on "decode_bin" and "decodeBinFinish".
            SharedPreferences sharedPreferences = activity.getSharedPreferences("decode_bin", Context.MODE_PRIVATE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "mActivity.getSharedPrefe\u2026ecode_bin\", MODE_PRIVATE)");
            boolean decodeBinFinished = sharedPreferences.getBoolean("decodeBinFinish", false);
            AppLog.verbose("DecodeUtil", "decodeBinFinish: " + decodeBinFinished);
            // force ignores the finished flag. Without it, one completed run is enough.
            if (decodeBinFinished && !force) {
                AppLog.verbose("DecodeUtil", "bin文件已经处理，无需再处理");
                return;
            }
            // The asset path is game/ + binFileName + .bin, so binFileName has no extension of its
            // own.
            String binFile = rendalio.lorberex.rendalio.rendalio.SharedHelpers.concat("game/", binFileName, ".bin");
            Resources resources = activity.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "mActivity.resources");
            InputStream inputStream = resources.getAssets().open(binFile);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStream, "mActivity.resources.assets.open(binFile)");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "inputStream");
            try {
                // The whole asset is loaded into memory before decoding.
                byteArray = new byte[inputStream.available()];
                // readFully throws EOFException if fewer bytes arrive than the array holds. That
                // exception is an IOException, so byteArray becomes null.
                new java.io.DataInputStream(inputStream).readFully(byteArray);
            } catch (IOException e) {
                e.printStackTrace();
                byteArray = null;
            } finally {
                // Runs on both success and failure, so the asset stream is released before
                // decryption starts.
                inputStream.close();
            }
            // After a read failure byteArray is null, so this check throws and the outer catch
            // rethrows the exception to the caller.
            kotlin.jvm.internal.Intrinsics.checkNotNull(byteArray);
            if (XxTeaHelper.INSTANCE == null) {
                XxTeaHelper.INSTANCE = new XxTeaHelper();
            }
            byte[] decodeByteArray = null;
            if (XxTeaHelper.INSTANCE != null) {
                try {
                    // The decrypt goes through the static xxTea field, not INSTANCE. This check
                    // throws inside the try, so a missing xxTea is caught and treated like a
                    // failed decode.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(XxTeaHelper.xxTea);
                    // A decode failure is only logged. decodeByteArray then stays null, so both
                    // the unzip and the finished flag are skipped and the next call tries again.
                    decodeByteArray = XxTeaHelper.xxTea.decrypt(byteArray);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Unforced runs write under a path built from preloadPath plus a directory derived
            // from the game URL in SdkParams. Forced runs write into preloadPath itself.
            if (!force) {
                StringBuilder pathBuilder = rendalio.lorberex.rendalio.rendalio.SharedHelpers.builderOf(preloadPath);
                // The shared config instance is created on first use.
                if (rendalio.rendalio.rendalio.touristbottle.SdkParams.instance == null) {
                    synchronized (rendalio.rendalio.rendalio.touristbottle.SdkParams.class) {
                        if (rendalio.rendalio.rendalio.touristbottle.SdkParams.instance == null) {
                            rendalio.rendalio.rendalio.touristbottle.SdkParams.instance = new rendalio.rendalio.rendalio.touristbottle.SdkParams();
                        }
                    }
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(rendalio.rendalio.rendalio.touristbottle.SdkParams.instance);
                unzipPath = pathBuilder.append(toLocalPath(rendalio.rendalio.rendalio.touristbottle.SdkParams.instance.resolveGameUrl())).toString();
            } else {
                unzipPath = preloadPath;
            }
            // A null result from a failed decode skips both extraction and the flag, and the
            // method then returns normally.
            if (decodeByteArray != null) {
                AppLog.log("DecodeUtil", "开始解压bin文件");
                // The decrypted bytes are read as one zip archive straight from memory, with no
                // temporary file.
                ZipInputStream zipInputStream = new ZipInputStream(new ByteArrayInputStream(decodeByteArray));
                try {
                    // Entry names are appended to this prefix unchanged.
                    String binFileChildName = unzipPath + "/";
                    while (true) {
                        ZipEntry entry = zipInputStream.getNextEntry();
                        if (entry == null) {
                            break;
                        }
                        try {
                            String strEntry = entry.getName();
                            // With the prefix "/p/", an entry named "a/b.png" becomes the file
                            // /p/a/b.png.
                            File decodeFile = new File(binFileChildName + strEntry);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strEntry, "strEntry");
                            // Entries matched here are created as directories. Every other entry
                            // is written as a file after any missing parent directories are made.
                            if (com.torrora.android.sdk.frenchpractisehardliners.SdkUtils.endsWith(strEntry, "/", false, 2)) {
                                decodeFile.mkdirs();
                            } else {
                                byte[] buffer = new byte[4096];
                                // The prefix always ends in '/', so decodeFile has a parent and
                                // getParent is not null.
                                File fileParent = new File(decodeFile.getParent());
                                // A zip may list a file before its directory entry, or leave the
                                // directory entry out, so parents are created here as well.
                                if (!fileParent.exists()) {
                                    fileParent.mkdirs();
                                }
                                // FileOutputStream truncates an existing file, so a repeated run
                                // overwrites earlier output in place.
                                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(decodeFile), 4096);
                                try {
                                    while (true) {
                                        // Copies in 4096-byte chunks until read returns -1 at the
                                        // end of the current entry.
                                        int readCount = zipInputStream.read(buffer, 0, 4096);
                                        if (readCount == -1) {
                                            break;
                                        } else {
                                            bufferedOutputStream.write(buffer, 0, readCount);
                                        }
                                    }
                                    bufferedOutputStream.flush();
                                } finally {
                                    bufferedOutputStream.close();
                                }
                            }
                        } catch (Exception e4) {
                            // A failure on any entry returns at once, so later entries are not
                            // written and the finished flag stays unset.
                            e4.printStackTrace();
                            return;
                        }
                    }
                } catch (Exception e3) {
                    // As for a failed entry, the finished flag stays unset so the next call tries
                    // again.
                    AppLog.log("DecodeUtil", "bin文件解压异常");
                    e3.printStackTrace();
                    return;
                } finally {
                    // Also runs on the early returns above, because they sit inside this try, so
                    // the zip stream is always closed.
                    zipInputStream.close();
                }
                // Only unforced runs set the flag, so a forced run never marks the work as done.
                if (!force) {
                    SharedPreferences finishedPrefs = activity.getSharedPreferences("decode_bin", Context.MODE_PRIVATE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(finishedPrefs, "activity.getSharedPrefer\u2026ecode_bin\", MODE_PRIVATE)");
                    SharedPreferences.Editor edit = finishedPrefs.edit();
                    edit.putBoolean("decodeBinFinish", true);
                    // apply writes to disk in the background, but the in-memory value is visible
                    // at once to the next getBoolean.
                    edit.apply();
                }
                AppLog.log("DecodeUtil", "bin文件解压完成");
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as a missing asset, propagate to the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /* Rethrows checked exceptions, such as those from opening the asset, without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
