package com.telbenex.zfbpay;

import java.util.Comparator;
import java.util.Map;


final class ParamKeyComparator implements Comparator<Map.Entry<String, String>> {
	@Override
	public final int compare(Map.Entry<String, String> object1, Map.Entry<String, String> object2) {


		return object1.getKey().compareTo(object2.getKey());
	}
}
