package com.veldalin.quan.interceptors;

import com.veldalin.quan.bean.BloodPressureRecord;

import java.util.List;

public interface OnRecordResponseListener {
	/**
	 * 记录所有查询到的血压记录到列表返回
	 * @param list 血压记录的列表
	 */
	void getRecordList(List<BloodPressureRecord> list);
	
	/**
	 * 插入成功
	 * @param id 插入成功后的id
	 */
    void insert(long id);
    
    /**
     * 删除成功
     * @param id 删除的记录id
     */
    void delete(int id);

    /**
     * 保存成功
     */
    default void update(){}
}
