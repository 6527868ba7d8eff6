/*
 * Unit tests of the message parsing rules, run without a Spring context. ResolveJson.JsonToBean
 * turns JSON strings into TestEntity objects, ResolvType.getType parses a message name into a map
 * of known keys, ResolvType.getEntranceId maps a host to an entrance number, and
 * CheckRepeatList.filterList removes entities whose ids are all zero.
 */
package com.lorvetro.galaxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorvetro.galaxy.domain.TestEntity;
import com.lorvetro.galaxy.utils.CheckRepeatList;
import com.lorvetro.galaxy.utils.ResolvType;
import com.lorvetro.galaxy.utils.ResolveJson;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ResolveRulesTest {

    @Test
    void jsonToBeanKeepsOnlyMessagesWithCountersAndAParsableName() {
        // Of the six inputs, only the first and the last are kept. The second has LINKS_sum 0, the
        // third has no fields, the fourth has a name without "=", and "not json" is dropped
        // without an exception reaching the test.
        List<TestEntity> entities = ResolveJson.JsonToBean(Arrays.asList(
                "{\"name\":\"APP_ID=1\",\"fields\":{\"LINKS_sum\":3},\"tags\":{\"host\":\"ALMATY\"},\"timestamp\":1765500299}",
                "{\"name\":\"APP_ID=2\",\"fields\":{\"LINKS_sum\":0},\"tags\":{\"host\":\"ASTANA\"},\"timestamp\":1765500000}",
                "{\"name\":\"APP_ID=3\",\"tags\":{\"host\":\"ASTANA\"},\"timestamp\":1765500000}",
                "{\"name\":\"APP_ID\",\"fields\":{\"LINKS_sum\":1},\"timestamp\":1765500000}",
                "not json",
                "{\"name\":\"APP_ID=4\",\"fields\":{\"LINKS_sum\":1},\"tags\":{\"host\":\"PARIS\"},\"timestamp\":1765500000}"));
        assertEquals(2, entities.size());
        TestEntity first = entities.get(0);
        assertEquals("1", first.getType().get("APP_ID"));
        // Host ALMATY maps to entrance 2.
        assertEquals(2, first.getEntranceId());
        // missing counters are filled with 0; the time falls to its five-minute mark
        assertEquals(0L, first.getFields().get("C2S_BYTES_sum"));
        // 1765500299 s falls to 1765500000 s, a multiple of 300, which is 1765500000000 ms.
        assertEquals(1765500000000L, first.getTime().getTime());
        // The unknown host PARIS gives entrance 0 and is still kept.
        assertEquals(0, entities.get(1).getEntranceId());
    }

    @Test
    void nameKeepsKnownKeysOnly() {
        // The unknown key COLOR is dropped and the known IP is kept.
        assertEquals(Collections.singletonMap("IP", "4"), ResolvType.getType("IP=4;COLOR=red"));
        // When no known key is left, the result is null, not an empty map.
        assertNull(ResolvType.getType("COLOR=red"));
        assertNull(ResolvType.getType("no pairs"));
        // a part without a value rejects the whole name
        assertNull(ResolvType.getType("IP=4;APP_ID=;TRANS=6"));
        // A null host gives 0.
        assertEquals(0, ResolvType.getEntranceId(null));
    }

    @Test
    void filterListDropsEntitiesWhoseSixIdsAreAllZero() {
        TestEntity zero = entity("APP_ID", "0");
        // IP=4 is not among the six ids checked, so this entity is still dropped.
        zero.getType().put("IP", "4");
        TestEntity kept = entity("BS_ID", "2");
        assertEquals(Collections.singletonList(kept), CheckRepeatList.filterList(Arrays.asList(zero, kept)));
    }

    /**
     * Builds an entity whose type map has a single entry and can still be changed, so a test can
     * add more keys.
     */
    static TestEntity entity(String key, String value) {
        TestEntity entity = new TestEntity();
        Map<String, String> type = new LinkedHashMap<>();
        type.put(key, value);
        entity.setType(type);
        return entity;
    }
}
