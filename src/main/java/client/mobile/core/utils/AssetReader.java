/*
 * Reads a text asset into one string line by line, dropping line breaks so the lines are joined
 * end to end. On any exception it logs and returns whatever was read so far, possibly nothing,
 * instead of throwing. The reader is closed in finally either way.
 */
package client.mobile.core.utils;

import android.content.Context;
import android.content.res.AssetManager;

import util.text.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
	public static String readAsset(Context context, String assetName) {

		StringBuilder stringBuilder = new StringBuilder();
		BufferedReader br = null;
		try {
			AssetManager assetManager = context.getAssets();
			br =  new BufferedReader(new InputStreamReader(assetManager.open(assetName)));
			String line;
			while((line=br.readLine())!=null) {
				stringBuilder.append(line);
			}
		} catch (Exception e) {
			com.blankj.utilcode.util.LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
		return stringBuilder.toString();
	}
}
