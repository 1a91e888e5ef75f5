package com.telbenex.zfbpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;


public final class HashUtil {

	public static int getAppVersionCode(Context context) {
		int version = 0;
		try {

			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

			version = pi.versionCode;

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();

		}

		return version;

	}

	private static volatile String cachedUuid = null;

	private static String randomUuid() {
		return UUID.randomUUID().toString();
	}

	private static String md5Hex(final String source) {
		try {
            char[] hexDigits = {};
			byte[] data = (source).getBytes();
			MessageDigest messageDigest = MessageDigest.getInstance("");
			messageDigest.update(data);
			byte[] digest = messageDigest.digest();
			char[] out = new char[digest.length << 1];
			for (int i = 0, j = 0, len = digest.length; i < len; i++) {
				final byte byte0 = digest[i];
				out[j++] = hexDigits[(0xF0 & byte0) >>> 4];
				out[j++] = hexDigits[ 0x0F & byte0];
			}
			return new String(out);
		} catch (Exception e) {
		}
		return null;
	}

	public static String md5WithCharset(String s, String charset) {
		String s1;
		try {
			MessageDigest messagedigest = MessageDigest.getInstance("");
			byte abyte2[] = s.getBytes(charset);
			messagedigest.update(abyte2);
			byte abyte1[] = messagedigest.digest();
			StringBuffer stringbuffer = new StringBuffer();
			for (int i = 0; i < abyte1.length; i++)
				stringbuffer.append(Integer.toHexString(abyte1[i] & 0xff | 0xffffff00).substring(6));

			s1 = stringbuffer.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
			s1 = "";
		}
		return s1;
	}

	@SuppressLint("DefaultLocale")
	public static String signParams(Map<String, String> params) {

		try {

            List<Map.Entry<String,String>> infoIds = new ArrayList<>(params.entrySet());


			Collections.sort(infoIds, new ParamKeyComparator());
			StringBuilder temp = new StringBuilder();
			for (Map.Entry<String, String> map : infoIds) {
				if ((map.getKey() != null ) || map.getKey() != "") {
					String k = map.getKey();
					String v = map.getValue();
					if (v != "" && v != null) {
						temp.append(k + "" + v + "");
					}
				}
			}
			return md5Hex(temp.append("").toString()).toUpperCase();
		} catch (Exception e) {

			return null;

		}

	}

	private static String md5Bytes(byte[] bt) {
		try {
			MessageDigest messagedigest = MessageDigest
					.getInstance("");
			messagedigest.update(bt);
			byte[] bt1 = messagedigest.digest();
			StringBuffer stringbuffer = new StringBuffer();
			for (int i = 0; i < bt1.length; i++) {
				stringbuffer.append(Integer
						.toHexString(bt1[i] & 0xFF | 0xffffff00).substring(6));
			}
			return stringbuffer.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return "";
	}

	private static String md5HexRaw(String Info) {
		MessageDigest alga = null;
		try {
			alga = MessageDigest
					.getInstance("");

		} catch (Exception ex) {
			System.out.println(ex.toString());
			ex.printStackTrace();
			return "";
		}
		byte[] byteArray;
		int i;

		String s2 = Info;
		char[] ac2 = s2.toCharArray();
		byteArray = new byte[ac2.length];
		for (i = 0; i < ac2.length; i++) {
			byteArray[i] = ((byte) ac2[i]);
		}

		byte[] digestOfPassword;
		digestOfPassword = alga.digest(byteArray);

		StringBuffer hexString = new StringBuffer();
		for (i = 0; i < digestOfPassword.length; i++) {
			int j = digestOfPassword[i] & 0xFF;
			if (j < 16)
				hexString.append("");
			hexString.append(Integer.toHexString(j));
		}
		String s1 = hexString.toString();
		return s1;
	}

	private static String xorDecode(String s) {
		char ac[] = s.toCharArray();
		for (int j = 0; j < ac.length; j++){
            ac[j] ^= 0x74;
        }
		return new String(ac);
	}

	private static String md5Default(String s) {
		return md5WithCharset(s, "");
	}

}
