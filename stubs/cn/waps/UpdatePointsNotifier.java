/*
 * Stand-in for the ad service's points callback: the ad, offer-wall and points service is not
 * part of this project (see AppConnect).
 */
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
