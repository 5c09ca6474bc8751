/*
 * Sends a Ping each way through ModMessages and checks, using the handler's context, that each
 * arrived on the expected side in the order sent.
 */
package net.selreren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.selreren.api.network.ModMessages;

class NetworkTest {
	@Test
	void metaFilePacketGoesToServerToPlayerAndToAll() {
		// RECEIVED is static, so pings from other tests are cleared first.
		TestMod.Ping.RECEIVED.clear();
		ModMessages.sendToServer(new TestMod.Ping("up"));
		ModMessages.sendToPlayer(TestMod.player(), new TestMod.Ping("down"));
		ModMessages.sendToAll(new TestMod.Ping("all"));
		assertEquals(List.of("up on server", "down on client", "all on client"), TestMod.Ping.RECEIVED);
	}
}
