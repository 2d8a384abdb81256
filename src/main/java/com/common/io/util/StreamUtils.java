/*
 * Static helpers that copy or drain an InputStream and close Closeables while discarding close
 * errors. copyStream moves bytes in bufferSize chunks and asks an optional ProgressListener,
 * through shouldCancel, whether to go on, once before the first read and again after each chunk.
 */
package com.common.io.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
   /**
    * A null argument throws NullPointerException inside the try, and the catch swallows that too,
    * so null is accepted.
    */
   public static void closeQuietly(Closeable closeable) {
      try {
         closeable.close();
      } catch (Exception e) {
      }

   }

   /**
    * Reads and discards 32 KB chunks until end of stream, then closes it. An IOException ends the
    * drain silently; any other throwable closes the stream and is rethrown.
    */
   public static void drainAndClose(InputStream stream) {
      byte[] buffer = new byte[32768];

      while(true) {
         int bytesRead;
         try {
            bytesRead = stream.read(buffer, 0, 32768);
         } catch (IOException e) {
            closeQuietly(stream);
            return;
         } catch (Throwable e) {
            closeQuietly(stream);
            throw e;
         }

         if(bytesRead == -1) {
            closeQuietly(stream);
            return;
         }
      }
   }

   /**
    * Cancels only when a listener exists, it returns false, and progress is below 75 percent. With
    * total 512000, current 100000 gives 19 and cancels, while current 400000 gives 78 and carries
    * on.
    */
   private static boolean shouldCancel(StreamUtils.ProgressListener listener, int current, int total) {
      boolean cancel;
      if(listener != null && !listener.onProgress(current, total) && current * 100L / total < 75) {
         cancel = true;
      } else {
         cancel = false;
      }

      return cancel;
   }

   public static boolean copyStream(InputStream input, OutputStream output, StreamUtils.ProgressListener listener, int bufferSize) throws IOException {
      // available() only estimates the size. When it reports 0 or less, 512000 is used, so the
      // division in shouldCancel never has a zero total.
      int available = input.available();
      int total;
      if(available <= 0) {
         total = 512000;
      } else {
         total = available;
      }

      byte[] buffer = new byte[bufferSize];
      if(shouldCancel(listener, 0, total)) {
         return false;
      } else {
         // From here on, available holds the running count of bytes written.
         available = 0;

         while(true) {
            int bytesRead = input.read(buffer, 0, bufferSize);
            if(bytesRead == -1) {
               output.flush();
               return true;
            }

            output.write(buffer, 0, bytesRead);
            available += bytesRead;
            // A cancel returns false without flushing. No path closes either stream.
            if(shouldCancel(listener, available, total)) {
               return false;
            }
         }
      }
   }

   public interface ProgressListener {
      boolean onProgress(int current, int total);
   }
}
