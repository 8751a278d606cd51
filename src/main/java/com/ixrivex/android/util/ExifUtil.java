/*
 * Reads the EXIF orientation tag of an image file and reports it as a rotation in degrees,
 * together with a flag saying whether a rotation was found. A second holder carries a time value
 * and its flag in the same shape.
 */
package com.ixrivex.android.util;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtil {


	/**
	 * Only the 90, 180 and 270 degree rotation tags set exist to true. A missing tag counts as 0,
	 * and any other value, including the mirrored ones, as well as an IOException while opening
	 * the file, gives exist false and orientation 0.
	 */
	public static OrientationExif getOrientation(String path){

		OrientationExif exif;
		int orientationID = 0;
		boolean orientationExist = false;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			String value = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
			// Example: the standard tag value 6 is ORIENTATION_ROTATE_90, which yields exist true
			// and orientation 90.
			int v = value == null ? 0 : Integer.parseInt(value);
			switch (v) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					orientationExist = true;
					orientationID = OrientationExif.ORIENTATION_90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					orientationExist = true;
					orientationID = OrientationExif.ORIENTATION_180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					orientationExist = true;
					orientationID = OrientationExif.ORIENTATION_270;
					break;

				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		exif = new OrientationExif(orientationExist, orientationID);
		return exif;
	}


	public static class OrientationExif{

		/**
		 * The values are rotation angles in degrees, so a caller can rotate by getOrientation
		 * directly.
		 */
		public static final int ORIENTATION_0 = 0;
		public static final int ORIENTATION_90 = 90;
		public static final int ORIENTATION_180 = 180;
		public static final int ORIENTATION_270 = 270;

		public OrientationExif(){

		}

		public OrientationExif(boolean exist, int orientationID){
			this.exist = exist;
			this.orientation = orientationID;
		}

		boolean exist = false;
		int orientation = 0;
		public boolean isExist() {
			return exist;
		}

		public void setExist(boolean exist) {
			this.exist = exist;
		}

		public int getOrientation() {
			return orientation;
		}

		public void setOrientation(int orientation) {
			this.orientation = orientation;
		}


	}


	/**
	 * Plain holder for a time value and whether it was present.
	 */
	public static class TimeExif {

		public TimeExif(){

		}

		public TimeExif(boolean exist, long time){
			this.exist = exist;
			this.time = time;
		}

		boolean exist = false;
		long time = 0;
		public boolean isExist() {
			return exist;
		}

		public void setExist(boolean exist) {
			this.exist = exist;
		}

		public long getTime() {
			return time;
		}

		public void setTime(long time) {
			this.time = time;
		}


	}
}
