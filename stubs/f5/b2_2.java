// Stands in for the measurement SDK's internal consent-type enum
package f5;

public enum b2_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
