/*
 * Splits a list into sublists in three ways: into a given number of nearly equal parts, or into
 * chunks of a given size that are either copied into new lists or taken as views of the source.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListPartitioner {
    
    /**
     * partitionSize is the number of parts, and the first size % parts parts get one extra
     * element. For 10 items and 3 parts, unit is 3 and remainder 1: the first range is 0-4, then
     * anchor shifts to 1, giving 4-7 and 7-10. Parts are subList views of the source, and zero
     * parts throws ArithmeticException.
     */
    public static <T> List<List<T>> splitIntoParts(List<T> listToSplit, int partitionSize) {
        List<List<T>> partitions = new ArrayList<>();
        int remainder = listToSplit.size() % partitionSize;
        int unit = listToSplit.size() / partitionSize;
        
        int anchor = 0;
        for (int i = 0; i < partitionSize; ++i) {
            if (remainder > 0) {
                partitions.add(listToSplit.subList(anchor + i * unit, anchor + (i + 1) * unit + 1));
                remainder--;
                anchor++;
            } else {
                partitions.add(listToSplit.subList(anchor + i * unit, anchor + (i + 1) * unit));
            }
        }
        return partitions;
    }
    
    /**
     * @param sumList 要分割的集合
     * @param splitIndex 每份的大小
     */
    public static <T> List<List<T>> chunkByCopy(List<T> sumList, int splitIndex) {
        if (sumList == null || sumList.size() == 0 || splitIndex <= 0) {
            return null;
        }
        List<List<T>> listTemp = new ArrayList<List<T>>();
        int length = sumList.size();
        /**
         * 总数据大小 整除 分割后的数据大小，获取list集合要拆分的次数，如有余数需加1次
         */
        int listSize = length / splitIndex + (length % splitIndex == 0 ? 0 : 1);
        for (int i = 0; i < listSize; i++) {
            List<T> sublist = new ArrayList<T>();
            // Chunks are new ArrayLists, so they survive later changes to sumList; 10 items with
            // size 3 give chunks of 3, 3, 3 and 1.
            for (int j = i * splitIndex; j < (i + 1) * splitIndex; j++) {
                if (j < length) {
                    sublist.add(sumList.get(j));
                }
            }
            listTemp.add(sublist);
        }
        return listTemp;
    }
    
    /**
     * @param list 要分割的集合
     * @param size 每份的大小
     */
    public static <T> List<List<T>> chunkBySublist(List<T> list, int size) {
        if (list == null || list.size() == 0 || size <= 0) {
            return null;
        }
        List<List<T>> listTemp = new ArrayList<List<T>>();
        int remainder = list.size() % size;
        int fullCount = list.size() / size;
        for (int i = 0; i < fullCount; i++) {
            // Returns subList views, valid only while the source list is not structurally changed.
            listTemp.add(list.subList(i * size, (i + 1) * size));
        }
        //剩余不足一份的元素
        if (remainder > 0) {
            int start = fullCount * size;
            listTemp.add(list.subList(start, start + remainder));
        }
        return listTemp;
    }
}
