/*
 * Plain holder for one reward-points snapshot: the club id, current, expiring and earned point
 * counts, an as-of date kept as text, and an availability flag; every setter stores its value
 * unchanged.
 */
package com.dornerel.client.android.model;

public class MyRewardPoints
{
    private String clubId;
    private int rewardPoints;
    private int expireReward;
    private int earnedReward;
    private String AsOfDate;
    /**
     * Boxed Boolean starting false, but the setter accepts null, so callers unboxing
     * getRewardsAvailable directly can hit a NullPointerException.
     */
    private Boolean rewardsAvailable = false;

    public void setClubId(String clubNo)
    {
        this.clubId = clubNo;
    }
    
    public String getClubId()
    {
        return clubId;
    }
    
    public void setRewardPoints(int points)
    {
        this.rewardPoints = points;
    }
    
    public int getRewardPoints()
    {
        return rewardPoints;
    }
    public void setExpireReward(int expired)
    {
        this.expireReward = expired;
    }
    public int getExpireReward()
    {
        return expireReward;
    }
    public void setEarnedReward(int earned)
    {
        this.earnedReward = earned;
    }
    public int getEarnedReward()
    {
        return earnedReward;
    }
    public void setAsOfDate(String aod)
    {
        this.AsOfDate = aod;
    }
    public String getAsOfDate()
    {
        return AsOfDate;
    }
    public void setRewardsAvailable(Boolean rewardsAvailable)
    {
        this.rewardsAvailable = rewardsAvailable;
    }
    public Boolean getRewardsAvailable()
    {
        return rewardsAvailable;
    }
}
