// Stand-in: marks the events that go on the mod bus, and only there.
package net.neoforged.fml.event;
public interface IModBusEvent {}
