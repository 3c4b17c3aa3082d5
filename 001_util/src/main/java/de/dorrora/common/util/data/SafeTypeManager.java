package de.dorrora.common.util.data;

public class SafeTypeManager {

	/**
	 * Get safe Double
	 * @param aNum
	 * @return
	 */
	public static Double getSafeDouble(Double aNum){
		Double   theRet;
		if (aNum != null) {
			theRet = aNum;
		} else {
			// A null input becomes 0.0, so callers can unbox the result without their own null
			// check.
			theRet = new Double(0.0);
		}

		return theRet;
	} 


	/**
	 * Get safe string
	 * @param aStr
	 * @return
	 */
	public static String getSafeString(String aStr){
		String   theRet;
		if (aStr != null) {
			theRet = aStr;
		} else {
			theRet = "";
		}

		return theRet;
	} 

	/**
	 * Get safe Float
	 * @param aNum
	 * @return
	 */
	public static Float getSafeFloat(Float aNum){
		Float   theRet;
		if (aNum != null) {
			theRet = aNum;
		} else {
			theRet = new Float(0.0);
		}

		return theRet;
	} 

	/**
	 * Get safe int, 0 if aStr is null
	 * @param aStr
	 * @return
	 */
	public static int getSafeInt(String aStr){
		int  theRet = 0;

		if (aStr != null) {
			// Only null maps to 0. An empty or non-numeric string makes parseInt throw
			// NumberFormatException.
			theRet = Integer.parseInt(aStr);
		}

		return theRet;
	}

	/**
	 * Get safe Integer, 0 if aNum is null
	 * @param aNum
	 * @return
	 */
	public static Integer getSafeInteger(Integer aNum){
		Integer  theRet = 0;

		if (aNum != null){
			theRet = aNum;
		}

		return theRet;
	}

}
