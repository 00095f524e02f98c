package com.google.ads.mediation;

/**
 * Stand-in for the AdMob mediation API, which no registry here serves: the request the mediation
 * layer hands a custom event. It carries no targeting here.
 */
public class MediationAdRequest {
}
