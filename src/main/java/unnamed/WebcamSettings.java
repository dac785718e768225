/*
 * Holds immutable capture settings for a webcam stream, with height capped at 65535 and quality
 * capped at 255 before they are stored. canAct reports whether the decoded client state lies
 * outside the states that EventType.isSupportedType accepts. findDeviceByName returns the first
 * entry in Resources.webcamDevices whose t equals the name, or null when the list is absent or
 * nothing matches.
 */
package unnamed;

import com.jagex.twitchtv.TwitchWebcamDevice;

public abstract class WebcamSettings {
   protected final boolean debug;

   protected final int width;

   protected final int height;

   protected final int frameRate;

   protected final boolean mirrored;

   protected final int quality;

   protected final int bitrate;

   protected final int bufferSize;

   protected final int deviceId;

   WebcamSettings(int deviceId, int width, int height, int frameRate, int quality, int bufferSize, boolean mirrored, boolean debug, int bitrate) {
      super();

      try {
         // integer fields are kept in multiplied (encoded) form
         this.deviceId = -1523009293 * deviceId;
         this.width = -1978906535 * width;
         // The cap is applied before multiplying, so 70000 is stored as 65535. No lower bound is
         // enforced, so a negative value passes through as given.
         this.height = (height > 65535 ? 65535 : height) * 1544922441;
         this.frameRate = -1741388699 * frameRate;
         this.quality = (quality > 255 ? 255 : quality) * 1503970049;
         this.bufferSize = 561198601 * bufferSize;
         this.mirrored = mirrored;
         this.debug = debug;
         this.bitrate = 1761084881 * bitrate;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abd.<init>(" + ')');
      }
   }

   static boolean canAct(short guard) {
      try {
         // The state is decoded before it is tested; the loading states (EventType.isSupportedType) block.
         return !EventType.isSupportedType(175711435 * client.clientState, -1926929191);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abd.t(" + ')');
      }
   }

   public static TwitchWebcamDevice findDeviceByName(String name, int guard) {
      try {
         if (Resources.webcamDevices == null) {
            return null;
         } else {
            for(int i = 0; i < (Resources.webcamDevices).length; ++i) {
               // equals is called on the device's t, so a null name never matches, while a null t
               // throws NullPointerException, which is wrapped.
               if ((Resources.webcamDevices)[i].t.equals(name)) {
                  return Resources.webcamDevices[i];
               }
            }

            return null;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "abd.av(" + ')');
      }
   }
}
